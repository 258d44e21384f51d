/*
 * Clears the selected account only when cancelling isn't allowed; true leaves it as is.
 */
package app.login

class ClearDomainStateLambda(private val viewModel: LoginViewModel) : (Boolean) -> Unit {

    override fun invoke(canCancel: Boolean) {
        if (!canCancel) viewModel.uiState.selectedAccount = null
    }
}
