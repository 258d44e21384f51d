/*
 * Turns any login error into an empty shared stream of results, so a failure ends with no emission
 * and the throwable is never inspected.
 */
package app.login

import app.migration.MigrationEngine
import app.auth.DomainLoginResult
import hi.SharedSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class LoginErrorMapper2: Function1<Throwable, SharedSource<MigrationEngine, DomainLoginResult>> {
  /**
   * The raw empty observable is cast to the result type; it emits no items.
   */
  override fun invoke(it: Throwable): SharedSource<MigrationEngine, DomainLoginResult> = SharedSource<MigrationEngine, DomainLoginResult>(
    ObservableEmpty.INSTANCE as io.reactivex.rxjava3.core.Observable<DomainLoginResult>,
    MigrationEngine.defaultHelper)
  companion object {
    @JvmField val INSTANCE = LoginErrorMapper2()
  }
}
