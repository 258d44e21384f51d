/*
 * Error callback that swallows every throwable, shared through a single instance.
 */
package app.login

class LoginErrorIgnorer: Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {}
  companion object {
    @JvmField val INSTANCE = LoginErrorIgnorer()
  }
}
