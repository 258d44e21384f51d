/*
 * Builds a RecentSearchRepository for Koin around the DbRecentSearches resolved in the scope.
 */
package app.di2

import app.course.units.RecentSearchRepository
import app.db.DbRecentSearches
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [RecentSearchRepository].
 */
object StorageDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Resolution throws if DbRecentSearches has no Koin definition.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        RecentSearchRepository(
            scope.get<DbRecentSearches>()
        )
}
