/*
 * Holds the state of a message dialog as a no-argument function, so the state reaches the dialog
 * only when the holder runs it. Invoking it copies each captured value onto the dialog's
 * controller. As a () -> Unit it fits a slot such as onReady, which BaseDialogFragment runs in
 * onViewCreated.
 */
package app.dialog

import app.ui.common.DialogFactory
import kotlin.jvm.internal.Lambda

/** Applies a set of dialog fields to the dialog's controller. */
class DialogStateUpdate(
    val dialog: MessageDialog,
    val state: DialogFactory,
    val id: String,
    val loading: Boolean,
    val iconRes: Int?,
    val iconSmallRes: Int?,
    val checkBoxText: String?,
    val checked: Boolean,
    val message: CharSequence,
    val buttons: List<DialogFactory.DialogBuilder.DialogButton>,
    val title: CharSequence?
) : Lambda<Unit>(0), () -> Unit {
    /**
     * getController() is called again for each write, so every value goes to the controller it
     * returns at invoke time; model is written first and, per DialogController, shares its value
     * with item.
     */
    override fun invoke() {
        dialog.getController().model = state
        dialog.getController().id = id
        dialog.getController().loading = loading
        dialog.getController().iconRes = iconRes
        dialog.getController().iconSmallRes = iconSmallRes
        dialog.getController().checkBoxText = checkBoxText
        dialog.getController().checked = checked
        dialog.getController().message = message
        dialog.getController().buttons = buttons
        dialog.getController().title = title
    }
}
