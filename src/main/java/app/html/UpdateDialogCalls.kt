package app.html

import app.ui.common.DialogFactory
import filebrowser.ViewState

// The update dialog's calls, under the names its handlers use.

/** The version code the user last declined an update for; null when none. */
fun ViewState.getIndex(): Int? = readIndex()

fun ViewState.setIndex(index: Int?) = saveIndex(index)

/** Whether a dialog is already on screen. */
fun DialogFactory.isShowing(): Boolean = hasAlertDialog()

/** Receives the clicks on the buttons of the dialogs this factory shows. */
fun DialogFactory.setClickListener(callback: (dialog: DialogFactory.DialogHandle, button: DialogFactory.DialogBuilder.DialogButton) -> Unit) =
    setButtonCallback(callback)

/** A message dialog with a check box labelled [checkboxLabel], checked at first when [checkboxChecked]. */
fun DialogFactory.show(
    title: CharSequence?,
    message: CharSequence,
    tag: String,
    checkboxLabel: String,
    checkboxChecked: Boolean,
    buttons: List<DialogFactory.DialogBuilder.DialogButton>
): DialogFactory.DialogBuilder? = messageDialog(
    message,
    title,
    id = tag,
    backgroundTag = checkboxLabel,
    backgroundCancelable = checkboxChecked,
    buttons = buttons
)
