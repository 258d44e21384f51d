/*
 * Passes every domain login result straight to LoginFragment.handleState, with no button morph
 * first.
 */
package app.login

import app.auth.DomainLoginResult

class LoginResultLambda(private val fragment: LoginFragment) : (DomainLoginResult) -> Unit {

    override fun invoke(loginResult: DomainLoginResult) = LoginFragment.handleState(fragment, loginResult)
}
