package sso

import com.ixnolor.android.application.databinding.LayoutCredentialsBinding
import morph.MorphState.MorphFlag

/**
 * Runs when the user submits the credentials sheet.
 *
 * Flips the loading state, disables the inputs, morphs the login button into its loading state,
 * then passes (username, password) to [onAuthorized].
 */
class LoginSubmitAction(
    private val fragment: SsoLoginFragment,
    private val loginBinding: LayoutCredentialsBinding,
    private val onAuthorized: (username: String, password: String) -> Unit
) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        // Set first, so a pause during the request saves the sheet as loading.
        fragment.isLoading = true
        fragment.hideKeyboard()
        try {
            loginBinding.editUsername.isEnabled = false
            loginBinding.editPassword.isEnabled = false
        } catch (e: Exception) {
            // ignored
        }

        loginBinding.buttonLogin.morph(MorphFlag.LOADING)

        // The fields are read after being disabled, so these exact values reach onAuthorized.
        onAuthorized(loginBinding.editUsername.text.toString(), loginBinding.editPassword.text)
    }
}
