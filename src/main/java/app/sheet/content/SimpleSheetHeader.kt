package app.sheet.content

import android.view.View
import app.ui.common.BottomSheet

/**
 * Wraps an already built view as sheet content; every call returns that same instance.
 */
class SimpleSheetHeader(private val root: View) : BottomSheet.SheetContent {

    override val view: View get() {
        return root
    }

    // A placeholder: nothing to set up or release.
    override fun onAttach(sheetContainer: BottomSheet) = Unit

    override fun onDetach(sheetContainer: BottomSheet) = Unit
}
