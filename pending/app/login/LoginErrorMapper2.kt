package app.login

import app.migration.MigrationEngine
import app.auth.DomainLoginResult
import hi.SharedSource

class LoginErrorMapper2: Function1<Throwable, SharedSource<MigrationEngine, DomainLoginResult>> {
  /**
   * Every failure maps to one fixed result; the throwable is discarded.
   */
  override fun invoke(it: Throwable): SharedSource<MigrationEngine, DomainLoginResult> = SharedSource(
    jm.m_2.j,
    MigrationEngine.defaultHelper)
  companion object {
    @JvmField val INSTANCE = LoginErrorMapper2()
  }
}
