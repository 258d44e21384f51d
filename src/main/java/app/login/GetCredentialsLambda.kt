/*
 * Returns the view model's current uiState.loginInfo and ignores the Unit event.
 */
package app.login

class GetCredentialsLambda(private val viewModel: LoginViewModel) : (Unit) -> LoginViewModel.LoginInfo {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit) = viewModel.uiState.loginInfo
}
