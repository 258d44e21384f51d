/*
 * Captures a login type, domain and sign-out reason at construction and writes them into the view
 * model's UI state each time it is invoked.
 */
package app.login

class UpdateLoginStateAction(
    private val fragment: LoginFragment,
    private val stateCode: Int,
    private val domainUrl: String,
    private val signOutReason: String
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.uiState.loginType = stateCode
        fragment.viewModel.uiState.loginInfo.domain = domainUrl
        fragment.viewModel.uiState.forceSignOutError = signOutReason
    }
}
