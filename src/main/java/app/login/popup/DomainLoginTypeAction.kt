/*
 * Puts the popup's view-model state into domain login with the given domain.
 */
package app.login.popup


class DomainLoginTypeAction(private val fragment: LoginPopupFragment, private val domain: String) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.state.loginType = LoginType.Domain
        fragment.viewModel.state.domain = domain
    }
}
