/*
 * Records a new state. The old currentState must be copied to previousState before currentState is
 * replaced.
 */
package app.login

class ScreenHistoryLambda(private val viewModel: LoginViewModel) : (LoginViewModel.LoginState) -> Unit {

    override fun invoke(state: LoginViewModel.LoginState) {
        viewModel.previousState = viewModel.currentState
        viewModel.currentState = state
    }
}
