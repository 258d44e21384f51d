package app.assignment

import app.ui.common.BottomSheet

/**
 * Marks the active sheet content as 1 in the view model state before the sheet is used.
 */
class DialogDismissSetup(val fragment: AssignmentFragment) : (BottomSheet) -> Unit {

    override fun invoke(sheet: BottomSheet): kotlin.Unit {
        this.fragment.getViewModel().state.activeSheetContent = 1
        // Replaces any earlier dismiss listener, so dismissing the sheet no longer triggers other
        // work.
        sheet.setOnDismissListener(app.assignment.DismissNoOpListener)
        return Unit
    }
}
