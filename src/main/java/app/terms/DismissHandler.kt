/*
 * Logs the user out, then invokes the screen's optional dismiss callback.
 */
package app.terms

class DismissHandler(
    private val viewModel: TermsViewModel,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.loginUseCase.logout()
        viewModel.state.onDismiss?.invoke()
    }
}
