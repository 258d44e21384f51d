/*
 * Morph-end callback that applies the captured login result to the fragment, then clears its
 * remember-me flag.
 */
package app.login

import app.auth.DomainLoginResult

class LoginResetAction(
  private val fragment: LoginFragment,
  private val args: DomainLoginResult
): Function0<Unit> {
  override fun invoke() {
    fragment.handleState(args)
    fragment.isRememberMe = false
  }
}
