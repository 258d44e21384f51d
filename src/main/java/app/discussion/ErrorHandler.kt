/*
 * Shows each error from the fragment's error stream in a dialog.
 */
package app.discussion

internal class ErrorHandler(private val fragment: DiscussionCommentFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        with(fragment) {
            dialogManager.showError(error)
        }
    }
}
