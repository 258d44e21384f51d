package app.network

/**
 * How a request ended: [success] with the [data] it gave, or not, with the [failure] that tells
 * why.
 */
class RequestOutcome(val success: Boolean, val data: Any?, val failure: Failure?) {

    sealed class Failure {
        /** The request failed with [error]. */
        class Error(val error: Throwable) : Failure()

        /** The request gave nothing back. */
        object Empty : Failure()

        object Cancelled : Failure()
    }
}
