/*
 * Invoking it writes value, which may be null, into the fragment view model's ssoIntegrationUrl.
 */
package sso

internal class FieldAssignAction(
    private val fragment: SsoLoginFragment,
    private val value: String?
) : Function0<Unit> by {
    fragment.viewModel.state.ssoIntegrationUrl = value
}
