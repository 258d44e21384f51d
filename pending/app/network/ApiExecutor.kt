package app.network

import nq.b0_2
import response.ApiResult
import service.AuthService
import yl.j_2

interface ApiExecutor {
        /**
         * Each ApiResult is paired with a b0_2. UserSession passes hasAuth false only for
         * authenticate.
         */
        fun <T : Any> execute(block: (AuthService) -> j_2<T>, hasAuth: Boolean): j_2<Pair<b0_2, ApiResult<T>>>
}
