package app.submit

/**
 * A question page whose submit button runs the callback the test screen gives it.
 */
interface SubmitCallbackHost {
    fun setSubmitCallback(callback: () -> Unit)
}
