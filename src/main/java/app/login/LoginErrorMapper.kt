/*
 * Turns any throwable into a shared stream that emits one DomainLoginResult.Failure, wrapping the
 * error as LoginError.General. The stream is built with the migration engine's default helper.
 */
package app.login

import app.auth.DomainLoginResult
import app.auth.LoginError
import app.migration.MigrationEngine
import app.stream.SharedStream as SharedSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

object LoginErrorMapper : Function1<Throwable, SharedSource<DomainLoginResult>> {

    override fun invoke(error: Throwable): SharedSource<DomainLoginResult> {
        return SharedSource(ObservableJust(DomainLoginResult.Failure(LoginError.General(error))), MigrationEngine.defaultHelper)
    }
}
