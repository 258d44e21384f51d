/*
 * Declares session access for the network layer: domain and branch getters and setters, clearing,
 * wrapped AuthService calls and user or settings fetches.
 */
package app.network

import model.ResponseResult as ApiResult
import model.SessionResult as UserResponse
import service.AuthService
import io.reactivex.rxjava3.core.Observable

interface ApiSession {
        fun getDomain(): String?
        fun getDisplayDomain(): String?
        fun getBranch(): String?
        fun <T> execute(block: (AuthService) -> Observable<T>, hasAuth: Boolean): Observable<ApiResult<T>>
        fun setBranch(branch: String)
        fun setDomain(domain: String)
        fun clearSession()
        fun fetchUser(user: String): Observable<UserResponse>
        fun fetchSettings(username: String): Observable<UserResponse>
}
