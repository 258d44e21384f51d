/*
 * Clears the login session only for UI login types 1 and 2, then always marks the view model
 * inactive.
 */
package app.login

class LoginErrorHandler(private val viewModel: LoginViewModel): Function1<Unit, Unit> {
  override fun invoke(u: Unit) {
    when(viewModel.uiState.loginType) {
      1,
      2,
      -> {
        viewModel.loginUseCase.clearSession()
      }
    }

    viewModel.isActive = false
  }
}
