package app.ui.common

/**
 * True when the click came from the dialog shown with [dialogId]. The two names are the parameter
 * names of the handler (dialog and button) that the callers pass along; only the id decides.
 */
fun DialogFactory.DialogHandle.isDialogButton(
    dialogName: String,
    button: DialogFactory.DialogBuilder.DialogButton,
    buttonName: String,
    dialogId: String
): Boolean = getController().id == dialogId

/** [isDialogButton] with the dialog passed first, as DeleteAccountDialogHandler calls it. */
fun trackedEvent(
    dialog: DialogFactory.DialogHandle,
    dialogName: String,
    button: DialogFactory.DialogBuilder.DialogButton,
    buttonName: String,
    dialogId: String
): Boolean = dialog.isDialogButton(dialogName, button, buttonName, dialogId)

/** The dialog-click checks under the name the message screen calls. */
object DialogEvents {
    fun isFromDialog(
        dialog: DialogFactory.DialogHandle,
        dialogName: String,
        button: DialogFactory.DialogBuilder.DialogButton,
        buttonName: String,
        dialogId: String
    ): Boolean = dialog.isDialogButton(dialogName, button, buttonName, dialogId)
}
