/*
 * Whenever a ForceSignOutNotification arrives, the stored force-sign-out error in the UI state is
 * reset to an empty string.
 */
package app.login

import app.login.LoginViewModel.ForceSignOutNotification

class ClearErrorMessage(
    private val viewModel: LoginViewModel
): Function1<ForceSignOutNotification, Unit> {
    override fun invoke(p1: ForceSignOutNotification) {
        viewModel.uiState.forceSignOutError = ""
    }
}
