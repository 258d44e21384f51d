package app.sheet.content

import android.view.View
import app.ui.common.BottomSheet

/**
 * Wraps an already built view as sheet content; every call returns that same instance.
 */
class SimpleSheetHeader(private val root: View) : BottomSheet.SheetContent {

    override fun getView(): View {
        return root
    }
}
