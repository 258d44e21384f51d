/*
 * Builds a MessageRepository for Koin from the ApiService and DbMessages resolved in the given
 * scope.
 */
package app.di2

import app.course.units.MessageRepository
import app.db.DbMessages
import app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [MessageRepository].
 */
object ActionDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each scope.get resolves by type and throws if Koin has no matching definition.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        MessageRepository(
            scope.get<ApiService>(),
            scope.get<DbMessages>()
        )
}
