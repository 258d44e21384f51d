package errors

import app.error.AppException

/**
 * An error to show, with its cause: a known AppException, or Unknown for anything else.
 */
class AppError(val cause: Cause) {

    sealed class Cause {
        data class Known(val exception: AppException) : Cause()

        object Unknown : Cause()
    }
}
