/*
 * Does nothing with a LoginState; it fills a slot where a state callback is required but the
 * change has no effect.
 */
package app.login

import app.login.LoginViewModel.LoginState

object IgnoreStateChange: Function1<LoginState, Unit> { override fun invoke(p1: LoginState) { } }
