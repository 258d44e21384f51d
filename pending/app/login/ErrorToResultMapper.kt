package app.login

import app.migration.MigrationEngine
import hi.SharedSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import app.auth.LoginError
import app.auth.DomainLoginResult as LoginResult

object ErrorToResultMapper: Function1<Throwable, Any> {
    /**
     * Any throwable becomes a general login failure, wrapped in an error single with the default
     * migration helper.
     */
    override fun invoke(error: Throwable): Any {
        return LoginResult.Failure(
            error = LoginError.General(error)
        ).run {
            SharedSource(
                source = ObservableJust(this),
                obtainDefaultInstance = MigrationEngine.defaultHelper
            )
        }
    }
}
