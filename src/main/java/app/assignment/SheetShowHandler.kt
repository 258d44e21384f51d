/*
 * Tidies up a reply sheet when handed one: clears the active sheet content, detaches a reply
 * sheet's web view from its parent, and installs a no-op dismiss listener.
 */
package app.assignment

import app.ui.common.AssignmentViewModelState
import app.ui.common.BottomSheet
import ui.VisualUserStepsPresenter
import kotlin.jvm.internal.Lambda

class SheetShowHandler(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(1), Function1<BottomSheet, Unit> {

    override fun invoke(value: BottomSheet) {
        // Marks no sheet content as active before the web view is detached.
        this.fragment.viewModel.state.activeSheetContent = AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_NOTHING
        val webView = (value.content as? ReplySheet)?.webView
        // Content other than a reply sheet leaves nothing to detach.
        if (webView != null) {
            VisualUserStepsPresenter.removeFromParent(webView)
        }
        value.setOnDismissListener(NoOpSheetHandler)
    }
}
