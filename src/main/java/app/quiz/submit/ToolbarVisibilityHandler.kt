/*
 * Shows the owner's bottom toolbar when the flag is false, and sets it to GONE when the flag is
 * true.
 */
package app.quiz.submit

import android.view.View

class ToolbarVisibilityHandler(
    private val owner: TestFragment
) : Function1<Boolean, Unit> {

    override fun invoke(hidden: Boolean) {
        owner.binding.toolbarBottom.visibility = if (!hidden) View.VISIBLE else View.GONE
    }
}
