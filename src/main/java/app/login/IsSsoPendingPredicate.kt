/*
 * Ignores its Unit input. It is true only when the pending state is CredentialsEntry while the
 * current state is still Idle.
 */
package app.login

import app.login.LoginViewModel.LoginState

class IsSsoPendingPredicate(private val viewModel: LoginViewModel) : Function1<Unit, Boolean> {
    override fun invoke(p1: Unit): Boolean {
        return viewModel.pendingState is LoginState.CredentialsEntry &&
                viewModel.currentState is LoginState.Idle
    }
}
