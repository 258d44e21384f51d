/*
 * Forwards each login result straight to the fragment's state handler.
 */
package app.login

import app.auth.DomainLoginResult

class LoginResultApplier(private val fragment: LoginFragment): Function1<DomainLoginResult, Unit> {
  override fun invoke(res: DomainLoginResult) {
    fragment.handleState(res)
  }
}
