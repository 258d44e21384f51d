package app.headers

/**
 * Builds the HTTP headers of the API requests.
 */
interface HeadersProvider {

    /** Whether a request goes out with the signed-in user's authentication or without it. */
    enum class Scope {
        Anonymous,
        Authorized
    }

    /** The header a value is built for. */
    enum class HeaderKind {
        Authorization
    }

    /** What a header value is built from. */
    sealed class Credentials {
        data class BasicAuth(val username: String, val password: String) : Credentials()
    }

    /** The headers, name to value, that requests of the given scope carry. */
    fun headers(scope: Scope): Map<String, String>

    /** The value of the header of the given kind for the credentials; null when none can be built. */
    fun buildHeader(credentials: Credentials, kind: HeaderKind): String?
}
