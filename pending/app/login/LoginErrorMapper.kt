package app.login

import app.auth.DomainLoginResult
import app.auth.LoginError
import app.migration.MigrationEngine
import hi.SharedSource

object LoginErrorMapper : Function1<Throwable, SharedSource<DomainLoginResult>> {

    override fun invoke(error: Throwable): SharedSource<DomainLoginResult> {
        // Turns any throwable into a General login Failure value instead of propagating it.
        return SharedSource(jm.y_2(DomainLoginResult.Failure(LoginError.General(error))), MigrationEngine.defaultHelper)
    }
}
