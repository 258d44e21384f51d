/*
 * Sets the login button's enabled state to each boolean it receives.
 */
package app.login

class LoginButtonEnabler(private val fragment: LoginFragment ): Function1<Boolean, Unit> {
  override fun invoke(enabled: Boolean) {
    fragment.binding.buttonLogin.isEnabled = enabled
  }
}
