package network

import app.result.ApiFailure
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Interface describing client-, error- and exception-handlers.
 */
interface ApiErrorHandler {
    /**
     * Exposes the [OkHttpClient].
     */
    val client: OkHttpClient
    /**
     * Handler for HTTP error responses.
     * @param response The body of the HTTP response to be handled.
     */
    fun buildErrorResult(response: ResponseBody?, code: Int, request: Request): ApiFailure

    /**
     * Handles an exception/any error thrown.
     * @param error The error to handle.
     */
    fun mapError(error: Throwable, r: Request): ApiFailure

    /**
     * A GET call of [url] on the client, not yet executed.
     */
    fun createCall(url: String): okhttp3.Call = client.newCall(Request.Builder().url(url).build())
}
