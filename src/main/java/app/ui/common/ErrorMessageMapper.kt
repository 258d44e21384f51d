/*
 * Turns any Throwable into a localized title and message pair for display. Throwables that are not
 * an AppException return the general pair directly through the elvis. Each AppException kind has
 * its own pair. API exceptions are further split by their error code, and the HTTP status code is
 * consulted only for the generic or missing codes. All text comes from the given context's string
 * resources.
 */
package app.ui.common

import android.content.Context
import app.error2.ApiErrorCode
import app.exception.AppException
import com.ixnolor.android.application.R

class ErrorMessageMapper(private val context: Context) {

    data class ErrorMessage(var title: String, var message: String)

    fun toErrorMessage(exception: Throwable): ErrorMessage {
        // Anything that isn't an AppException gets the general message
        return when(val appException = exception as? AppException ?: return generalError()) {
            is AppException.ServerUnavailableException -> networkError()
            is AppException.ApiException -> {
                // A null error or a null code inside it both give a null errorCode, which falls
                // into the generic group below.
                val errorCode = appException.error?.error
                val statusCode = appException.statusCode

                // The enclosing when is returned, so this one is an expression and must cover
                // every ApiErrorCode value plus null. Adding a new code therefore fails to compile
                // until it is mapped here.
                when (errorCode) {
                    ApiErrorCode.unknown,
                    ApiErrorCode.client_too_old,
                    ApiErrorCode.token_expired_error,
                    ApiErrorCode.security_error,
                    ApiErrorCode.invalid_password_error,
                    ApiErrorCode.invalid_request_error,
                    null -> {
                        // For example, a null code with status 404 yields the content-not-found
                        // pair, while the same code with status 500 yields the server-error pair.
                        if (statusCode != 404) {
                            ErrorMessage(
                                context.getString(R.string.error_server_title),
                                context.getString(R.string.error_server_response_message)
                            )
                        } else {
                            ErrorMessage(
                                context.getString(R.string.error_content_not_found_title),
                                context.getString(R.string.error_content_not_found_message)
                            )
                        }
                    }
                    ApiErrorCode.forbidden -> {
                        ErrorMessage(
                            context.getString(R.string.error_permissions_title),
                            context.getString(R.string.error_permissions_message)
                        )
                    }
                    ApiErrorCode.locked_error -> {
                        ErrorMessage(
                            context.getString(R.string.error_system_locked_title),
                            context.getString(R.string.error_system_locked_message)
                        )
                    }
                    // The file-extension text serves as the title, and the message is left blank.
                    ApiErrorCode.attachment_file_type_invalid -> {
                        ErrorMessage(
                            context.getString(R.string.attachment_file_extension_error),
                            ""
                        )
                    }
                    ApiErrorCode.course_not_active,
                    ApiErrorCode.course_access_expired,
                    ApiErrorCode.course_access_denied,
                    ApiErrorCode.course_access_cancelled,
                    ApiErrorCode.course_access_missing_prerequisites,
                    ApiErrorCode.course_access_pending_start -> {
                        ErrorMessage(
                            context.getString(R.string.error_course_access_title),
                            context.getString(R.string.error_course_access_message)
                        )
                    }
                }
            }
            is AppException.ServerResponse -> {
                ErrorMessage(
                    context.getString(R.string.error_server_response_title),
                    context.getString(R.string.error_server_response_message)
                )
            }
            AppException.Offline -> ErrorMessage(
                context.getString(R.string.error_connection_offline_title),
                context.getString(R.string.error_connection_offline_message)
            )
            // These objects share the general pair with non-AppException throwables. Because the
            // outer when must be exhaustive over the sealed AppException types, a new subtype
            // needs a branch here.
            AppException.Timeout, AppException.Cancelled, AppException.Unknown -> generalError()
            AppException.SignedOut -> ErrorMessage(
                context.getString(R.string.error_signed_out_title),
                context.getString(R.string.error_signed_out_message)
            )
        }
    }

    /**
     * Public so callers can show the fallback pair without having an exception.
     */
    fun generalError() = ErrorMessage(
        context.getString(R.string.error_general_title),
        context.getString(R.string.error_general_message)
    )

    fun networkError() = ErrorMessage(
        context.getString(R.string.error_network_title),
        context.getString(R.string.error_network_message)
    )
}
