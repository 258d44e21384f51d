package app.discussion

import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Once the answered post is shown, the reply field takes the focus and the keyboard opens. */
internal class PostShownAction(private val fragment: DiscussionCommentFragment) : () -> Unit {
    override fun invoke() {
        // Posted: the view may be gone by the time this runs.
        if (fragment.view == null) return
        val editReply = fragment.binding.editReply
        if (editReply.requestFocus()) {
            val inputManager = editReply.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.showSoftInput(editReply, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
