/*
 * Error callback that clears the stored credentials in the login view model's state, whatever the
 * throwable.
 */
package app.login

class LoginErrorClearer(private val viewModel: LoginViewModel): Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    viewModel.state.credentials = null
  }
}
