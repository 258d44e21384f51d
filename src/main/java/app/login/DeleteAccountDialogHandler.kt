/*
 * Dialog button callback bound to one fragment and one account. It acts only when trackedEvent
 * accepts the dialog and button under the LoginDialogDeleteAccount name and the pressed button's
 * id is LoginButtonDeleteAccount. In that case it pushes the account into the fragment's delete
 * subject; any other button does nothing.
 */
package app.login

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import app.ui.common.DialogFactory
import app.ui.common.trackedEvent

class DeleteAccountDialogHandler(
    private val fragment: LoginFragment, private val
    account: Account2
) : Function2<DialogFactory.DialogHandle, DialogFactory.DialogEvent.DialogButton, Unit> {

    override fun invoke(dialog: DialogFactory.DialogHandle, button: DialogFactory.DialogEvent.DialogButton) {
        if (trackedEvent(dialog, "dialog", button, "button", "LoginDialogDeleteAccount") &&
            button.id == "LoginButtonDeleteAccount") {
            fragment.deleteAccountSubject.onNext(account)
        }
    }
}
