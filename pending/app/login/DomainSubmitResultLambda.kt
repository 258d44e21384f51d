/*
 * Turns a domain login result into the next login screen state, reading and changing the view
 * model's uiState, domainSettings, sessionStore and config. BranchSet and Cleared pick a state
 * straight from the branch info. DomainSet, Empty and InProgress only run side effects that depend
 * on the login type, then return the view model's pendingState. The one exception is an early
 * SsoOnly return.
 */
package app.login

import app.course2.LoginType
import app.auth.DomainLoginResult
import app.auth.LoginError

class DomainSubmitResultLambda(private val viewModel: LoginViewModel) : (DomainLoginResult) -> LoginViewModel.LoginState {

    override fun invoke(domainSubmitResult: DomainLoginResult): LoginViewModel.LoginState = with(viewModel) {
        when (domainSubmitResult) {
            is DomainLoginResult.DomainSet -> {
                // For DomainSet, the side effects depend on uiState.loginType, and each of the
                // four LoginType values has its own branch.
                when (uiState.loginType) {
                    LoginType.DEFAULT, LoginType.FACEBOOK -> {
                        // domainSettings is saved for every DEFAULT or FACEBOOK result, before any
                        // check on the error.
                        domainSettings.save("")

                        if (domainSubmitResult.domainInfo == LoginError.Unauthorized)
                            sessionStore.invalidate()

                        // When SSO is required, this returns SsoOnly with the error and skips
                        // pendingState. Otherwise control falls through to the end.
                        if (!config.isSsoOptional()) return LoginViewModel.LoginState.SsoOnly(domainSubmitResult.domainInfo)
                    }
                    LoginType.APPLE -> {
                        // For Apple, Timeout, SsoFailure and Offline cause no action. Unauthorized
                        // signs the session out, Maintenance and General go to handleLoginError,
                        // and every other value is ignored.
                        if (
                            domainSubmitResult.domainInfo != LoginError.Timeout &&
                            domainSubmitResult.domainInfo !is LoginError.SsoFailure &&
                            domainSubmitResult.domainInfo != LoginError.Offline
                        ) {
                            when (domainSubmitResult.domainInfo) {
                                LoginError.Unauthorized -> sessionStore.signOut()
                                LoginError.Maintenance, is LoginError.General -> handleLoginError(domainSubmitResult)
                                else -> {}
                            }
                        }
                    }
                    LoginType.MICROSOFT -> {
                        // Microsoft follows the Apple rules, except that Unauthorized is also
                        // skipped, so it never signs out.
                        if (
                            domainSubmitResult.domainInfo != LoginError.Timeout &&
                            domainSubmitResult.domainInfo !is LoginError.SsoFailure &&
                            domainSubmitResult.domainInfo != LoginError.Offline &&
                            domainSubmitResult.domainInfo != LoginError.Unauthorized
                        ) {
                            when (domainSubmitResult.domainInfo) {
                                LoginError.Maintenance, is LoginError.General -> handleLoginError(domainSubmitResult)
                                else -> {}
                            }
                        }
                    }
                }
            }
            is DomainLoginResult.BranchSet -> {
                val branchInfo = domainSubmitResult.domainInfo

                // SSO enabled: the result is SsoOnly(null) when there are no branches, or when
                // selectedBranch is null or not empty. For example, branches [a, b] with
                // selectedBranch null gives SsoOnly(null), while an empty selectedBranch gives
                // SsoOnlyWithBranchSelection. Null info or SSO turned off gives CredentialsEntry.
                return if (branchInfo != null && branchInfo.ssoSettings()?.enabled() == true) {
                    if (branchInfo.branches().isNullOrEmpty() || branchInfo.selectedBranch()?.isEmpty() != true)
                        LoginViewModel.LoginState.SsoOnly(null)
                    else LoginViewModel.LoginState.SsoOnlyWithBranchSelection(branchInfo)
                }
                else LoginViewModel.LoginState.CredentialsEntry(branchInfo)
            }
            is DomainLoginResult.Cleared -> {
                val branchInfo = domainSubmitResult.domainInfo

                return if (branchInfo != null && branchInfo.ssoSettings()?.enabled() == true) {
                    // Unlike BranchSet, SSO with no branches falls back to CredentialsEntry, and
                    // selectedBranch is never checked.
                    if (branchInfo.branches().isNullOrEmpty()) LoginViewModel.LoginState.CredentialsEntry(branchInfo)
                    else LoginViewModel.LoginState.SsoOnlyWithBranchSelection(branchInfo)
                }
                else LoginViewModel.LoginState.CredentialsEntry(branchInfo)
            }
            DomainLoginResult.Empty, DomainLoginResult.InProgress -> {
                // Empty and InProgress only have an effect for Apple, where they are passed to
                // handleLoginError.
                if (uiState.loginType == LoginType.APPLE) handleLoginError(domainSubmitResult)
            }
        }

        // This is reached for DomainSet unless it returned early, and for Empty and InProgress.
        return pendingState
    }
}
