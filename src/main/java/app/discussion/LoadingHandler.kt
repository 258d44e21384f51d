/*
 * Shows the progress spinner while loading, and hides the keyboard each time loading becomes true.
 */
package app.discussion

import androidx.core.view.isVisible

internal class LoadingHandler(private val fragment: DiscussionCommentFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        with(fragment) {
            if (isLoading) {
                hideKeyboard()
            }

            binding.progressSpinner.isVisible = isLoading
        }
    }
}
