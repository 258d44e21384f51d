/*
 * Builds a UserRepository for Koin from DbUsers, SchedulerProvider, UnitController and ApiService
 * resolved in the scope.
 */
package app.di2

import app.course.units.UserRepository
import app.db.DbUsers
import app.network.ApiService
import app.rx.schedulers.SchedulerProvider
import app.unit.UnitController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [UserRepository].
 */
object UseCaseDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Creating it also resolves UnitController, so that definition's own dependencies may be built
     * here too.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        UserRepository(
            scope.get<DbUsers>(),
            scope.get<SchedulerProvider>(),
            scope.get<UnitController>(),
            scope.get<ApiService>()
        )
}
