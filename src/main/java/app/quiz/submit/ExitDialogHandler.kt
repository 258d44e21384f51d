/*
 * Handles a dialog button click and leaves the test only when the dialog is tagged "DialogExit"
 * and the button is named "ButtonExit". Any other click does nothing.
 */
package app.quiz.submit

import app.ui.common.DialogFactory
import app.ui.common.isDialogButton as isDialogButtonClick

class ExitDialogHandler(
    private val owner: TestFragment
) : Function2<DialogFactory.DialogHandle, DialogFactory.DialogBuilder.DialogButton, Unit> {

    override fun invoke(dialog: DialogFactory.DialogHandle, button: DialogFactory.DialogBuilder.DialogButton) {
        if (dialog.isDialogButtonClick("dialog", button, "button", "DialogExit") &&
                button.name == "ButtonExit")
            owner.leaveTest()
    }
}
