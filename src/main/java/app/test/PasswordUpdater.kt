/*
 * Stores the password in the view model's state and always returns false.
 */
package app.test

class PasswordUpdater(
    val viewModel: TestStartViewModel
) : (String) -> Boolean {
    override fun invoke(password: String) = false.apply { viewModel.state.password = password }
}
