package app.profile

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import app.ui.common.DialogFactory
import app.ui.common.tag

/**
 * Pushes the account into the fragment's delete subject when the delete button of the
 * delete account dialog is clicked
 */
internal class DeleteAccountHandler(
    private val owner: ProfileFragment,
    private val account: Account2
) : (DialogFactory.DialogHandle, DialogFactory.DialogBuilder.DialogButton) -> Unit {
    override fun invoke(
        dialog: DialogFactory.DialogHandle,
        button: DialogFactory.DialogBuilder.DialogButton
    ) {
        // Both tags must match, so other dialogs or buttons reaching this handler push nothing.
        val isDeleteClick =
            dialog.tag == "DialogDeleteAccount" && button.tag == "ButtonDeleteAccount"
        if (isDeleteClick) {
            owner.deleteAccountSubject.onNext(account)
        }
    }
}
