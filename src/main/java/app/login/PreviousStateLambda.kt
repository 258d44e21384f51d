/*
 * Returns the current state for a Unit event. Any SsoOnly is replaced by SsoOnly(null), which
 * drops its error. A null state stays null.
 */
package app.login

class PreviousStateLambda(private val viewModel: LoginViewModel) : (Unit) -> LoginViewModel.LoginState? {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit): LoginViewModel.LoginState? {
        val branches = viewModel.currentState

        return when (branches) {
            is LoginViewModel.LoginState.SsoOnly -> LoginViewModel.LoginState.SsoOnly(null)
            else -> branches
        }
    }
}
