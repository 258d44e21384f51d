/*
 * Shows a dialog when a switch-account login ends in a result state. A retryable failure first
 * sends the account to fragment.deleteAccountSubject, and the dialog text then gets the
 * account-removed note appended. When the fragment has no context or no error message can be
 * built, the general switch-account error string is shown instead. The dialog is titled with the
 * switch_account string in every case.
 */
package app.login

import com.ixnolor.android.application.R
import app.profile.ProfileViewModel

class SwitchAccountResultHandler(
    private val fragment: LoginFragment
): Function1<ProfileViewModel.SwitchAccountLoginResultWithAccount, Unit> {
    override fun invoke(result: ProfileViewModel.SwitchAccountLoginResultWithAccount) {
        result.run {
            if (loginResult.run { isResultState(loginResult = this) }) {
                val retryable = loginResult.run { isRetryable(loginResult = this) }

                // The account is emitted for deletion before the dialog is built, so this happens
                // even if the fragment is detached and no context exists.
                if (retryable) fragment.deleteAccountSubject.onNext(userAccount)

                (fragment.context
                    ?.let { context -> loginErrorMessage(loginResult, context) }
                    ?.let { message ->
                        when (retryable) {
                            // The string literal keeps its spaces, so the result is the message, a
                            // newline, a line of spaces, a newline, then the indented
                            // removed-account text.
                            true -> {
                                "${message}\n                   \n" +
                                        "                   ${
                                            fragment.getString(R.string.switch_account_account_removed_message)}"
                            }
                            else -> message
                        }
                    } ?: fragment.getString(R.string.switch_account_general_error))
                    .run {
                        fragment.dialogController.showMessage(
                            this,
                            fragment
                                .getString(R.string.switch_account)
                        )
                    }
            }
        }
    }
}
