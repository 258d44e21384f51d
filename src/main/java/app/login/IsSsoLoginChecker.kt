/*
 * True when the view model's current state is Disabled or SsoOnly; any other state, including
 * null, gives false.
 */
package app.login

class IsSsoLoginChecker(private val viewModel: LoginViewModel) : Function1<Unit, Boolean> {

    override fun invoke(it: Unit): Boolean {
        return viewModel.currentState is LoginViewModel.LoginState.Disabled || viewModel.currentState is
                LoginViewModel.LoginState.SsoOnly
    }
}
