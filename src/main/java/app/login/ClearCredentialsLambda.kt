/*
 * Blanks the branch, username and password on the stored uiState.loginInfo and returns it. The
 * domain is kept.
 */
package app.login

class ClearCredentialsLambda(private val viewModel: LoginViewModel) : (Unit) -> LoginViewModel.LoginInfo {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit) = viewModel.uiState.loginInfo.apply {
        this.branch = null
        this.username = ""
        this.password = ""
    }
}
