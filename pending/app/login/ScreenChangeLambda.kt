/*
 * Renders a LoginState on the login fragment. It first sets the layout animation and morphs a
 * button. It then notes whether the previous state, kept in the fragment's emptyState field, was
 * an SSO or credentials screen, and stores the new state. Next it sets field visibility,
 * remember-me, SSO buttons and focus for each state. It ends by syncing the password-visibility
 * icon.
 */
package app.login

import android.animation.LayoutTransition
import android.view.View
import app.course2.LoginType
import com.ixnolor.android.application.R
import domain.SsoType

class ScreenChangeLambda(private val fragment: LoginFragment) : (LoginViewModel.LoginState) -> Unit {

    override fun invoke(screen: LoginViewModel.LoginState) = with(fragment) {
        // Applying the same state again turns layout animation off. Any new state turns it back on
        // and morphs the login button for Idle, or the domain-submit button for any other state.
        if (screen == emptyState) binding.layoutContent.layoutTransition = null
        else {
            binding.layoutContent.layoutTransition = LayoutTransition()

            if (screen == LoginViewModel.LoginState.Idle) {
                binding.buttonLogin.morphTo(loginButtonLabel, false)
            }
            else binding.buttonDomainSubmit.morphTo(loginNextButtonLabel, false)
        }

        // This must be read before emptyState is overwritten below. It is true after SsoOnly,
        // SsoOnlyWithBranchSelection or CredentialsEntry, and it is passed to updateBranchState.
        val wasSsoScreen = when (emptyState) {
            is LoginViewModel.LoginState.SsoOnly -> true
            is LoginViewModel.LoginState.SsoOnlyWithBranchSelection -> true
            is LoginViewModel.LoginState.CredentialsEntry -> true
            else -> false
        }

        emptyState = screen

        when (screen) {
            LoginViewModel.LoginState.Idle -> {
                // Idle clears the branch list and the branch hint before showing the initial
                // layout.
                viewModel.uiState.branches = emptyList()
                showBranchHint = false
                showInitialState()
            }

            LoginViewModel.LoginState.Disabled -> {
                showLoadingState()
            }

            is LoginViewModel.LoginState.SsoOnly -> {
                val errorState = screen.loginError

                showInitialState()
                binding.editDomain.visibility = View.GONE
                binding.buttonDomainSubmit.visibility = View.GONE
                binding.cancelDomainChange.visibility = View.GONE
                // The error text appears only when this SsoOnly carries an error.
                binding.textLoginError.visibility = if (errorState != null) View.VISIBLE else View.GONE

                // Remember-me follows canSkipSso for every type except Apple, which never gets it.
                setRememberMe(
                    when (viewModel.uiState.loginType) {
                        LoginType.DEFAULT, LoginType.FACEBOOK, LoginType.MICROSOFT -> loginTypeHelper.canSkipSso()
                        LoginType.APPLE -> false
                    }
                )

                // Login is turned on here only when SSO can be skipped; otherwise it is left as it
                // was.
                if (loginTypeHelper.canSkipSso()) {
                    setLoginEnabled(true)
                }
            }

            is LoginViewModel.LoginState.CredentialsEntry -> {
                // updateBranchState runs before filteredBranches and showBranchHint are read
                // below.
                updateBranchState(screen.domainInfo, wasSsoScreen)

                val domainInfo = screen.domainInfo
                setLoginEnabled(false)
                binding.textLoginError.visibility = View.GONE
                setInfoVisible(viewModel.uiState.loginType == LoginType.APPLE)

                // For non-Apple types, the password field shows only when no branch is selected,
                // branches exist and the hint is off. Apple never shows it.
                setPasswordFieldVisible(when (viewModel.uiState.loginType) {
                    LoginType.DEFAULT, LoginType.FACEBOOK, LoginType.MICROSOFT -> !loginTypeHelper.hasSelectedBranch() && filteredBranches.isNotEmpty() && !showBranchHint
                    LoginType.APPLE -> false
                })

                setDomainVisible(false)
                binding.editDomain.nextFocusDownId = 0

                setRememberMe(when (viewModel.uiState.loginType) {
                    LoginType.DEFAULT, LoginType.FACEBOOK, LoginType.MICROSOFT -> true
                    LoginType.APPLE -> false
                })

                binding.buttonDomainSubmit.visibility = View.GONE

                setUsernameVisible(true)
                setPasswordVisible(true)

                setKeepSignedInChecked(viewModel.uiState.keepSignedIn)
                setLoginButtonVisible(true)
                setErrorVisible(false)

                // The SSO group shows only when the settings support SSO and the domain's SSO type
                // is SAML20, LDAP or OPENID.
                if (!loginTypeHelper.settings().supportsSso) {
                    binding.ssoButtonsGroup.visibility = View.GONE
                }
                else {
                    val authType = domainInfo?.ssoSettings()
                    val ssoType = authType?.type()

                    if (authType != null && ssoType != null) {
                        val shouldShowScreen = when (ssoType) {
                            SsoType.SAML20, SsoType.LDAP, SsoType.OPENID -> true
                            else -> false
                        }

                        binding.ssoButtonsGroup.visibility = if (shouldShowScreen) View.VISIBLE else View.GONE

                        // The SSO button gets a label matching its type. For any other type it is
                        // hidden and its text is blanked.
                        binding.buttonLoginSso.run {
                            visibility = View.VISIBLE

                            when (ssoType) {
                                SsoType.SAML20 -> text = context.getString(R.string.button_sso_saml)
                                SsoType.LDAP -> text = context.getString(R.string.button_sso_ldap)
                                SsoType.OPENID -> text = context.getString(R.string.button_sso_openid)
                                else -> {
                                    visibility = View.GONE
                                    text = ""
                                }
                            }
                        }
                    }
                    else binding.ssoButtonsGroup.visibility = View.GONE
                }

                // Focus moves to the username only when no SSO buttons are shown.
                if (binding.ssoButtonsGroup.visibility == View.GONE) binding.editUsername.requestFocus()
            }

            is LoginViewModel.LoginState.SsoOnlyWithBranchSelection -> {
                // Branch selection keeps login enabled, hides domain entry and forces the password
                // field visible.
                updateBranchState(screen.domainInfo, wasSsoScreen)

                setInfoVisible(viewModel.uiState.loginType == LoginType.APPLE)

                showInitialState()
                resetFocus()

                setLoginEnabled(true)
                binding.editDomain.visibility = View.GONE
                binding.buttonDomainSubmit.visibility = View.GONE
                binding.cancelDomainChange.visibility = View.GONE

                setRememberMe(when (viewModel.uiState.loginType) {
                    LoginType.DEFAULT, LoginType.FACEBOOK, LoginType.MICROSOFT -> loginTypeHelper.canSkipSso()
                    LoginType.APPLE -> false
                })

                setPasswordFieldVisible(true)
            }
        }

        // Runs after every state: the hide icon shows while the password is visible, and the show
        // icon otherwise.
        binding.editPassword.run {
            binding.imagePasswordVisibility.setImageResource(
                when (isPasswordVisible()) {
                    true -> R.drawable.ic_hide_password
                    false -> R.drawable.ic_show_password
                }
            )
        }
    }
}
