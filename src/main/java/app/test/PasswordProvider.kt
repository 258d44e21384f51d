/*
 * Ignores the event and returns the password held in the view model's state.
 */
package app.test

class PasswordProvider(
    val viewModel: TestStartViewModel
) : (Unit) -> String {
    override fun invoke(event: Unit) = viewModel.state.password
}
