package app.error

import app.error2.ErrorCarrier
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson

/**
 * Extends Throwable rather than Exception, so catch (e: Exception) won't catch it.
 */
open class AppException(message: String) : Throwable(message)
{
    /** The call went through; the error slot of an Outcome holds this on success. */
    object Success : AppException("Success")

    /** The server answered with an HTTP error status and, where it sent one, an error body. */
    class HttpError(@JvmField val statusCode: Int, @JvmField val errorCarrier: ErrorCarrier?) :
        AppException("HTTP error $statusCode")

    object Unauthorized : AppException("Unauthorized")

    /** The server could not be reached or gave no response; [cause] tells why. */
    class ServerUnavailableException(cause: Throwable?) : AppException("Server unavailable") {
        init {
            if (cause != null) initCause(cause)
        }
    }

    object Timeout : AppException("Timeout")

    object Maintenance : AppException("Maintenance")

    object Cancelled : AppException("Cancelled")

    object Unknown : AppException("Unknown")

    object Offline : AppException("Offline")

    object OfflineException : AppException("Offline")

    object RejectedException : AppException("Rejected")

    object UnhandledException : AppException("Unhandled")

    /** A JSON failure, wrapped as it is. */
    class Wrapped(error: Throwable) : AppException(error.toString()) {
        init {
            initCause(error)
        }
    }

    /** An error response: the HTTP status [code], the parsed [error] body and the request [url]. */
    class Server(@JvmField val code: Int, @JvmField val error: ApiErrorJson, @JvmField val url: String) :
        AppException("Server error $code at $url")

    object None : AppException("None")

    object SignedOut : AppException("Signed out")
}
