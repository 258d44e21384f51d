/*
 * Makes the read-more text fit its view once both children have been measured. When the content's
 * height plus the read-more view's height, less its vertical spacing, exceeds the view's inner
 * height, the content loses one line and the overflow becomes the read-more view's top padding. It
 * always finishes by calling waitForLayout.
 */
package app.recorder

import android.view.View
import ui.VisualUserStepsPresenter
import com.ixnolor.android.core.application.util.view.ReadMoreTextView

internal class ReadMoreMeasureTask(
    @Suppress("UNUSED_PARAMETER") parent: View?,
    private val view: ReadMoreTextView,
) : Runnable {
    override fun run() {
        val measuredHeight = view.contentViewOf().measuredHeight
        // Example: read-more height 40, vertical spacing 10 and content height 200 give 230;
        // against an inner height of 220, maxLines drops by one and the top padding becomes 10.
        val totalHeight: Float = (view.readMoreViewOf().measuredHeight -
                VisualUserStepsPresenter.getTotalVerticalSpace(view.readMoreViewOf()) + measuredHeight).toFloat()
        if (totalHeight > VisualUserStepsPresenter.getInnerHeight(view)) {
            val contentView = view.contentViewOf()
            contentView.maxLines = contentView.maxLines - 1
            view.readMoreViewOf().apply {
                setPadding(
                    /* left = */ paddingLeft,
                    /* top = */ (totalHeight - VisualUserStepsPresenter.getInnerHeight(view)).toInt(),
                    /* right = */ paddingRight,
                    /* bottom = */ paddingBottom,
                )
            }
        }
        view.waitForLayout()
    }
}
