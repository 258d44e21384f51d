/*
 * Stores the flag as loginButtonEnabled and returns the flag OR loginEnabledDefault. For example,
 * false with a true default returns true.
 */
package app.login

class UpdateLoadingFlagLambda(private val fragment: LoginFragment) : (Boolean) -> Boolean {

    override fun invoke(flag: Boolean): Boolean {
        fragment.loginButtonEnabled = flag

        return flag || fragment.loginEnabledDefault
    }
}
