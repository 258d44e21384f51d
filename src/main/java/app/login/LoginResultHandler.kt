/*
 * Forwards every DomainLoginResult to viewModel.onLoginEvent without changing it.
 */
package app.login

import app.auth.DomainLoginResult as LoginResult

class LoginResultHandler(
    private val viewModel: LoginViewModel
): Function1<LoginResult, Unit> {
    override fun invoke(p1: LoginResult) {
        viewModel.onLoginEvent(p1)
    }
}
