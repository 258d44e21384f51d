package api

import app.error2.ErrorCarrier

/**
 * The status of an API call that did not succeed.
 */
sealed class ApiStatus {

    /**
     * The server answered with an HTTP error [code]; [error] is the error of the response body,
     * if it had one, and [url] the request's URL when it is attached.
     */
    class HttpError(
        @JvmField val code: Int,
        @JvmField val error: ErrorCarrier?,
        @JvmField val url: String?
    ) : ApiStatus()

    /**
     * The session was rejected and must end.
     */
    object SessionInvalid : ApiStatus()
}
