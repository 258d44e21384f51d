/*
 * Switches the popup's login state back to the Company login type.
 */
package app.login.popup


class LoginTypeResetAction(private val fragment: LoginPopupFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.state.loginType = LoginType.Company
    }
}
