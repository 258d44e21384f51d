/*
 * Resets the fragment, then copies the domain, username and password from a LoginInfo into the
 * matching text fields.
 */
package app.login

import extensions.setTextIfChanged

class FillCredentialsLambda(private val fragment: LoginFragment) : (LoginViewModel.LoginInfo) -> Unit {

    override fun invoke(info: LoginViewModel.LoginInfo) {
        fragment.resetState()

        fragment.binding.editDomain.setTextIfChanged(info.domain, false)
        fragment.binding.editUsername.setTextIfChanged(info.username, false)
        // The password text sits inside the password view's own nested binding.
        fragment.binding.editPassword.binding.editTextPassword.setTextIfChanged(info.password, false)
    }
}
