/*
 * Runs as a function object that copies its fixed values into the controller of an
 * OptionPickerDialog: options from buttons, labelFormatter from textProvider, selectedIndex from
 * loading and isDarkMode from iconRes.
 */
package app.dialog

import app.ui.common.DialogFactory

internal class ViewModelStateUpdater(
    val viewModel: OptionPickerDialog<Any?>,
    val item: DialogFactory,
    val itemId: String,
    val buttons: List<Any?>,
    val textProvider: (Any?, Int) -> String,
    val loading: Int?,
    val iconRes: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.getController().item = item
        viewModel.getController().id = itemId
        viewModel.getController().options = buttons
        viewModel.getController().labelFormatter = textProvider
        viewModel.getController().selectedIndex = loading
        viewModel.getController().isDarkMode = iconRes
    }
}
