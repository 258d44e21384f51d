/*
 * Applies the stored result to the fragment through handleState, then clears the view model's
 * firstDomainPending flag.
 */
package app.login

import app.auth.DomainLoginResult

class LoginCompletionRunnable(
    private val fragment: LoginFragment,
    private val result: DomainLoginResult
) : () -> Unit {

    override fun invoke() {
        LoginFragment.handleState(fragment, result)
        fragment.viewModel.firstDomainPending = false
    }
}
