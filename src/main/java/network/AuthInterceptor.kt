package network

import app.headers.HeadersProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val apiClient: ApiErrorMapper
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // whether the request should omit authentication headers
        val skip = (request.tag() as? String) == "SKIP_REQUEST_AUTH"
        // Checks run in order, and any match gives anonymous headers. A path containing "login"
        // anywhere counts.
        val scope = when {
            skip -> HeadersProvider.Scope.Anonymous
            request.url.encodedPath
                .contains("login") -> HeadersProvider.Scope.Anonymous
            // Only URLs starting with networkParameters.apiBaseUrl get authorized headers.
            !request.url.toString().startsWith(apiClient.networkParameters.apiBaseUrl) -> HeadersProvider.Scope.Anonymous
            else -> HeadersProvider.Scope.Authorized
        }

        // Adds authentication headers based on the generated headers
        val requestBuilder = request.newBuilder()
        requestBuilder.method(request.method, request.body)
        // addHeader keeps any header already set with the same name and adds another value.
        apiClient.headersProvider.headers(scope).forEach { (name, value) ->
            requestBuilder.addHeader(name, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
