package app.exception

import app.error2.ApiErrorCode

/**
 * The errors a screen turns into a message: each kind gets its own title and text.
 */
sealed class AppException(message: String) : Throwable(message) {

    /** The server could not be reached; [cause] tells why. */
    class ServerUnavailableException(cause: Throwable?) : AppException("Server unavailable") {
        init {
            if (cause != null) initCause(cause)
        }
    }

    /** The API answered with HTTP [statusCode] and, where it sent one, an [error] body. */
    class ApiException(val statusCode: Int?, val error: ApiError?) : AppException("API error $statusCode") {

        /** The error body: its code and description. */
        class ApiError(val error: ApiErrorCode?, val description: String?)
    }

    /** The server sent a response that could not be used. */
    class ServerResponse(message: String) : AppException(message)

    object Offline : AppException("Offline")

    object Timeout : AppException("Timeout")

    object Cancelled : AppException("Cancelled")

    object Unknown : AppException("Unknown")

    object SignedOut : AppException("Signed out")
}
