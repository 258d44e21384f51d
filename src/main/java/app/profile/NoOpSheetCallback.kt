/*
 * Bottom-sheet callback that ignores the sheet it receives and does nothing.
 */
package app.profile

import app.ui.common.BottomSheet

internal object NoOpSheetCallback : (BottomSheet) -> Unit {
    override fun invoke(info: BottomSheet) {}
}
