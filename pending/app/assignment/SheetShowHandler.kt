package app.assignment

import app.ui.common.BottomSheet
import ui.VisualUserStepsPresenter
import kotlin.jvm.internal.Lambda

class SheetShowHandler(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(1), Function1<BottomSheet, Unit> {

    override fun invoke(value: BottomSheet) {
        // Marks sheet content 1 as active before the web view is detached.
        this.fragment.viewModel.state.setActiveSheetContent(1)
        val webView = (value.getContent() as? ReplySheet)?.webView
        if (webView != null) {
            // Only a ReplySheet's web view is detached; other content is left alone.
            VisualUserStepsPresenter.removeFromParent(webView)
        }
        value.setOnDismissListener(NoOpSheetHandler)
    }
}
