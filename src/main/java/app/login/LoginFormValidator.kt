/*
 * True only when domain, username and password are all non-empty; one empty field fails the whole
 * form.
 */
package app.login

class LoginFormValidator: Function1<LoginViewModel.LoginInfo, Boolean> {
  override fun invoke(info: LoginViewModel.LoginInfo): Boolean =
    info.domain.isNotEmpty() && info.username.isNotEmpty() && info.password.isNotEmpty()

  companion object {
    @JvmField val INSTANCE = LoginFormValidator()
  }
}
