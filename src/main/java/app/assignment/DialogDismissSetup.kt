package app.assignment

import app.ui.common.AssignmentViewModelState
import app.ui.common.BottomSheet

/**
 * Marks the active sheet content as nothing in the view model state before the sheet is used.
 */
class DialogDismissSetup(val fragment: AssignmentFragment) : (BottomSheet) -> Unit {

    override fun invoke(sheet: BottomSheet): kotlin.Unit {
        this.fragment.viewModel.state.activeSheetContent = AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_NOTHING
        // Replaces any earlier dismiss listener, so dismissing the sheet no longer triggers other
        // work.
        sheet.setOnDismissListener(app.assignment.DismissNoOpListener)
        return Unit
    }
}
