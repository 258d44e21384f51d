/*
 * Sets firstDomainPending and returns the credentials unchanged. The flag is set whether the
 * Boolean is true or false.
 */
package app.login

class MarkCredentialsLambda(private val viewModel: LoginViewModel) : (Boolean, LoginViewModel.LoginInfo) -> LoginViewModel.LoginInfo {

    override fun invoke(@Suppress("UNUSED_PARAMETER") flag: Boolean, credentialsValue: LoginViewModel.LoginInfo): LoginViewModel.LoginInfo {
        viewModel.firstDomainPending = true
        return credentialsValue
    }
}
