package app.network

/**
 * A null getter result means nothing is stored. UserSession treats an empty token like null.
 */
interface CredentialStore {
    fun getToken(): String?
    fun getUsernameStored(): String?
    val password: String
    fun getDomainStored(): String?
    fun setUsernameStored(username: String?)
    fun setToken(token: String?)
    val refreshToken: String?
    fun setRefreshToken(refreshToken: String?)
    fun clearCredentials()

    /** The instance domain, the display domain and the branch, under the names the Java callers use. */
    fun getDomain(): String? = getToken()
    fun getDisplayDomain(): String? = getDomainStored()
    fun getBranch(): String? = getUsernameStored()
}
