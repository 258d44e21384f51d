/*
 * Returns the view model's isActive flag on each Unit signal.
 */
package app.login

class LoginFlagSupplier(private val viewModel: LoginViewModel): Function1<Unit, Boolean> {
  override fun invoke(u: Unit): Boolean = viewModel.isActive
}
