/*
 * Sets the progress bar from the progress flag, the login type and the fragment's pending state;
 * session logins never show it. When progress ends, the bar becomes INVISIBLE and any open sheet
 * is asked to dismiss.
 */
package app.login

import android.view.View
import app.login.LoginViewModel.LoginState

class UpdateProgressVisibility(
    private val fragment: LoginFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isInProgress: Boolean) {
        if (isInProgress && fragment.viewModel.uiState.loginType != LoginType.TYPE_SESSION) {
            val isBranchLogin = fragment.viewModel.uiState.loginType == LoginType.TYPE_BRANCH
            fragment.binding.progressBar.visibility = when (
                    fragment.pendingState.run {
                        when (this) {
                            LoginState.Disabled -> false
                            is LoginState.CredentialsEntry,
                            is LoginState.SsoOnly,
                            is LoginState.SsoOnlyWithBranchSelection -> {
                                // For these states the bar is hidden only when there is a preset
                                // domain and the login is not a branch login. For example, a
                                // preset domain with branch login shows it.
                                !(fragment.domainSettings.hasPresetDomain() && !isBranchLogin)
                            }
                            // In Idle the bar shows unless this is a branch login.
                            LoginState.Idle -> !isBranchLogin
                        }
                    }
                ) {
                        true -> View.VISIBLE
                        else -> View.INVISIBLE
                    }
        } else fragment.binding.progressBar.visibility = View.INVISIBLE

        // This runs after either branch, so a sheet is dismissed whenever progress stops.
        if (!isInProgress) fragment.sheet?.tryDismiss()
    }
}
