package app.network

import okhttp3.Request
import app.outcome.Outcome as ApiResult
import service.AuthService
import io.reactivex.rxjava3.core.Observable

interface ApiExecutor {
        /**
         * Each ApiResult is paired with a Request. UserSession passes hasAuth false only for
         * authenticate.
         */
        fun <T : Any> execute(block: (AuthService) -> Observable<T>, hasAuth: Boolean): Observable<Pair<Request, ApiResult<T>>>
}
