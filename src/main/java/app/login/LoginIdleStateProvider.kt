/*
 * Maps any Unit signal to the Empty login result, through one shared instance.
 */
package app.login

import app.auth.DomainLoginResult

class LoginIdleStateProvider: Function1<Unit, DomainLoginResult> {
  override fun invoke(u: Unit): DomainLoginResult = DomainLoginResult.Empty
  companion object {
    @JvmField val INSTANCE = LoginIdleStateProvider()
  }
}
