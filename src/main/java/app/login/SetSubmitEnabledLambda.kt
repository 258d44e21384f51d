/*
 * Enables or disables the domain-submit button directly from the given Boolean.
 */
package app.login

class SetSubmitEnabledLambda(private val fragment: LoginFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        fragment.binding.buttonDomainSubmit.isEnabled = enabled
    }
}
