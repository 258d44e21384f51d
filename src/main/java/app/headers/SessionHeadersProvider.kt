package app.headers

import android.util.Base64

/**
 * The API request headers: signed-in requests carry the session token that [token] gives as
 * `Authorization: Bearer <token>`; anonymous ones carry none. Sign-in sends HTTP Basic
 * credentials.
 */
class SessionHeadersProvider(private val token: () -> String?) : HeadersProvider {
    override fun headers(scope: HeadersProvider.Scope): Map<String, String> {
        val current = token()
        return if (scope == HeadersProvider.Scope.Authorized && !current.isNullOrEmpty())
            mapOf("Authorization" to "Bearer $current") else emptyMap()
    }

    override fun buildHeader(credentials: HeadersProvider.Credentials, kind: HeadersProvider.HeaderKind): String? =
        when (credentials) {
            is HeadersProvider.Credentials.BasicAuth ->
                "Basic " + Base64.encodeToString("${credentials.username}:${credentials.password}".toByteArray(), Base64.NO_WRAP)
        }
}
