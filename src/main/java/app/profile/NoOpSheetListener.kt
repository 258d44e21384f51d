/*
 * Bottom-sheet listener that ignores the sheet it receives and does nothing.
 */
package app.profile

import app.ui.common.BottomSheet

internal object NoOpSheetListener : (BottomSheet) -> Unit {
    override fun invoke(info: BottomSheet) {}
}
