/*
 * Ignores its Unit input. It is true when the current state is Idle, or when it is Disabled and
 * the config has no preset domain.
 */
package app.login

import app.login.LoginViewModel.LoginState

class IsErrorStatePredicate(
    private val viewModel: LoginViewModel
): Function1<Unit, Boolean> {
    override fun invoke(p1: Unit): Boolean {
        return viewModel.currentState is LoginState.Idle ||
                (!viewModel.config.hasPresetDomain() && (viewModel.currentState is LoginState.Disabled))
    }
}
