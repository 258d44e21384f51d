/*
 * Predicate that is true when the login info's domain is non-empty, ignoring username and
 * password.
 */
package app.login

class DomainNotEmptyCheck: Function1<LoginViewModel.LoginInfo, Boolean> {
  override fun invoke(info: LoginViewModel.LoginInfo): Boolean = info.domain.isNotEmpty()
  companion object {
    @JvmField val INSTANCE = DomainNotEmptyCheck()
  }
}
