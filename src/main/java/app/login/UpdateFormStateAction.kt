/*
 * Syncs the login form with the branch and login request flags. It hides the keyboard, switches
 * the submit and login buttons between snackbarConfig and their labels, and uses
 * fragment.layoutApplied to track whether the login button was switched for a branch request.
 * While either request runs, it disables the inputs and shows the loading overlay.
 */
package app.login

import android.view.View

class UpdateFormStateAction(
    private val fragment: LoginFragment
) : Function2<Boolean, Boolean, Unit> {
    override fun invoke(isRequestingBranch: Boolean, isRequestingLogin: Boolean) {
        fragment.hideKeyboard()

        // While pendingRestore is set, the domain submit button keeps its current look.
        if (!fragment.pendingRestore) {
            fragment.binding.buttonDomainSubmit.morphTo(
                if (isRequestingBranch) fragment.snackbarConfig
                else fragment.loginNextButtonLabel
            )
        }

        // Once layoutApplied is set, this step is skipped and only the no-preset-domain block
        // below changes the login button.
        if (!fragment.layoutApplied) {
            fragment.binding.buttonLogin.morphTo(
                if (isRequestingLogin) fragment.snackbarConfig
                else fragment.loginButtonLabel
            )
        }


        // Trace with no preset domain: branch=true, login=false and the flag clear first sets the
        // login label at 488, then snackbarConfig, then sets the flag. A later call with
        // branch=false restores the label and clears the flag.
        if (!fragment.domainSettings.hasPresetDomain()) {
            if (isRequestingBranch) {
                if (!fragment.layoutApplied) {
                    fragment.binding.buttonLogin.morphTo(fragment.snackbarConfig, false)
                    fragment.layoutApplied = true
                }
            } else {
                if (fragment.layoutApplied) {
                    fragment.binding.buttonLogin.morphTo(fragment.loginButtonLabel)
                    fragment.layoutApplied = false
                }
            }
        }

        // The toolbar is hidden for any request, unless there is no preset domain and a branch is
        // requested. This method never shows it again.
        if ((isRequestingBranch || isRequestingLogin) &&
            (fragment.domainSettings.hasPresetDomain() || !isRequestingBranch)) {
            fragment.setToolbarVisible(false)
        }

        fragment.binding.run {
            // Every input shares one enabled state, so any running request locks the whole form.
            domainInput.isEnabled = !(isRequestingLogin || isRequestingBranch)
            usernameInput.isEnabled = !(isRequestingLogin || isRequestingBranch)
            branchButton.isEnabled =
                !(isRequestingLogin || isRequestingBranch)
            passwordInput.isEnabled =
                !(isRequestingLogin || isRequestingBranch)
            branchInput.isEnabled =
                !(isRequestingLogin || isRequestingBranch)
            forgotPasswordButton.isEnabled =
                !(isRequestingLogin || isRequestingBranch)
            switchAccountView.isClickable = !(isRequestingLogin || isRequestingBranch)
            // GONE, unlike INVISIBLE, frees the overlay's layout space when idle.
            loadingOverlay.visibility = if (isRequestingLogin || isRequestingBranch) {
                View.VISIBLE
            } else View.GONE
        }
    }
}
