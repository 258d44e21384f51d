/*
 * Reacts to the back-press confirmation dialog by discarding the draft.
 */
package app.message.reply

import app.ui.common.DialogEvents
import app.ui.common.DialogFactory

class DiscardOnBackPressedAction(private val fragment: MessageSingleFragment) : Function2<DialogFactory.DialogHandle, DialogFactory.DialogBuilder.DialogButton, Unit> {
    
    override fun invoke(dialog: DialogFactory.DialogHandle, button: DialogFactory.DialogBuilder.DialogButton) {
        // Events from other dialogs are ignored; within this dialog only the button tagged
        // ButtonDiscard calls onDiscardConfirmed, and any other button does nothing.
        if (DialogEvents.isFromDialog(dialog, "dialog", button, "button", "DialogBackPressed")) {
            if (button.tag == "ButtonDiscard") {
                with(fragment) {
                    onDiscardConfirmed()
                }
            }
        }
    }
}
