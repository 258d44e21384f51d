/*
 * Adjusts the read-more text after its text is set. When the laid-out text differs from the new
 * text, ignoring case, or the view is expanded, the read-more view is shown and the content keeps
 * one line fewer than the view's maxLines. Otherwise the read-more view is hidden and the content
 * gets the full maxLines.
 */
package app.recorder

import android.view.View
import com.ixnolor.android.core.application.util.view.ReadMoreTextView

internal class ReadMoreRefreshTask(
    @Suppress("UNUSED_PARAMETER") parent: View?,
    private val view: ReadMoreTextView,
    private val text: CharSequence?,
) : Runnable {
    override fun run() {
        // A missing layout or text makes areEqual false, which counts as changed text.
        val areEqual = view.contentViewOf()?.layout?.text?.toString()
                ?.contentEquals(text, ignoreCase = true) == true
        val isUpdatingReadmore = !areEqual || view.isExpanded
        view.contentViewOf().apply {
            maxLines = if (isUpdatingReadmore) view.maxLines - 1 else view.maxLines
        }
        view.readMoreViewOf().apply {
            visibility = if (isUpdatingReadmore) View.VISIBLE else View.GONE
            // The top padding is reset to 0 on every run, which also removes any top padding set
            // by ReadMoreMeasureTask.
            setPadding(/* left = */ paddingLeft,
																	/* top = */ 0,
																	/* right = */ paddingRight,
																	/* bottom = */ paddingBottom)
        }
        if (isUpdatingReadmore) {
            view.adjustReadMorePadding()
            // Changed text waits for the read-more view's layout; an expanded view with the same
            // text waits for the normal layout.
            if (!areEqual) view.waitForReadMoreLayout() else
																			view.waitForLayout()
        } else {
            view.waitForLayout()
        }
    }
}
