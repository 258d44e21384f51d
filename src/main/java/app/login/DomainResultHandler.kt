/*
 * Empty results are handled at once. Any other result first morphs the domain-submit button and
 * hands handling to a LoginCompletionRunnable.
 */
package app.login

import app.auth.DomainLoginResult

class DomainResultHandler(private val fragment: LoginFragment) : (DomainLoginResult) -> Any {

    override fun invoke(res: DomainLoginResult) = when (res) {
        DomainLoginResult.Empty -> LoginFragment.handleState(fragment, res)

        else -> fragment.binding.buttonDomainSubmit.morphTo(
            fragment.loginNextButtonLabel, runnable = LoginCompletionRunnable(fragment, res)
        )
    }
}
