package app.assignment

import app.ui.common.BottomSheet

// Dismiss listener that does nothing.
object DismissNoOpListener : (BottomSheet) -> Unit {

    /**
     * Returns Unit without side effects, for any place that needs a dismiss callback.
     */
    override fun invoke(sheet: BottomSheet): kotlin.Unit {
        return Unit
    }
}
