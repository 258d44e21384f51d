/*
 * Turns any Throwable into a one-item SharedSource that emits a DomainLoginResult.Failure wrapping
 * the throwable as LoginError.General. SsoLoginMapper passes it to SharedStreamFactory.fromSingle
 * together with the account-creation stream, so errors surface as login results.
 */
package app.login

import app.migration.MigrationEngine
import hi.SharedSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import app.auth.LoginError
import app.auth.DomainLoginResult as LoginResult

object ErrorToResultMapper: Function1<Throwable, SharedSource<MigrationEngine, LoginResult>> {
    override fun invoke(error: Throwable): SharedSource<MigrationEngine, LoginResult> {
        return LoginResult.Failure(
            loginError = LoginError.General(error)
        ).run {
            SharedSource(
                source = ObservableJust(this),
                strategy = MigrationEngine.defaultHelper
            )
        }
    }
}
