/*
 * Reports whether the login view model's state is marked as loading.
 */
package app.login

class LoginStatusGetter(private val viewModel: LoginViewModel): Function1<Unit, Boolean> {
  override fun invoke(u: Unit): Boolean = viewModel.state.loading
}
