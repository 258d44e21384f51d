/*
 * Returns the view model's pendingState for a Unit event; the result may be null.
 */
package app.login

class GetPendingStateLambda(private val viewModel: LoginViewModel) : (Unit) -> LoginViewModel.LoginState? {

    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Unit) = viewModel.pendingState
}
