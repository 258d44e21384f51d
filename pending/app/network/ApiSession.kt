package app.network

import response.ApiResult
import response.UserResponse
import service.AuthService
import yl.j_2

/**
 * execute wraps each service result in ApiResult, and hasAuth is passed through as in ApiExecutor.
 */
interface ApiSession {
        fun getAccessToken(): String?
        fun getDomain(): String?
        fun getUsername(): String?
        fun <T : Any> execute(block: (AuthService) -> j_2<T>, hasAuth: Boolean): j_2<ApiResult<T>>
        fun setDomain(domain: String)
        fun setUsername(username: String)
        fun clearSession()
        fun fetchUser(user: String): j_2<UserResponse>
        fun fetchSettings(username: String): j_2<UserResponse>
}
