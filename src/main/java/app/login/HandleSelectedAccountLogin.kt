/*
 * Passes the account-switch progress flag to the fragment. If the sheet is showing a
 * SwitchAccountSheet, it also refreshes the sheet's selected account from the UI state.
 */
package app.login

import app.profile.SwitchAccountSheet

class HandleSelectedAccountLogin(
    private val fragment: LoginFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isInProgress: Boolean) {
        fragment.setAccountSwitchInProgress(isInProgress)

        fragment.sheet?.let {
            // A hidden sheet is left untouched and only the progress flag is applied.
            if (!it.isShowing) return@let

            (it.content as? SwitchAccountSheet)
                ?.setSelectedAccount(fragment.viewModel.uiState.selectedAccount)
        }
    }
}
