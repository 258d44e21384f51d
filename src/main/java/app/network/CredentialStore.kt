package app.network

/**
 * A null getter result means nothing is stored. UserSession treats an empty domain like null.
 */
interface CredentialStore {
    fun getDomain(): String?
    fun getBranch(): String?
    val apiBaseUrl: String
    fun getDisplayDomain(): String?
    fun setDomain(domain: String?)
    fun setBranch(branch: String?)
    val domainUrl: String?
    fun setDisplayDomain(displayDomain: String?)
    fun clearCredentials()
}
