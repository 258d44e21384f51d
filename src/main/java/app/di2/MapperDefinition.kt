/*
 * Builds a DomainStore for Koin from the AppConfig and PreferenceStore resolved in the scope.
 */
package app.di2

import app.config.AppConfig
import storage.PreferenceStore
import domain.DomainStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [DomainStore].
 */
object MapperDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Both types must have Koin definitions, or resolution throws here.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        DomainStore(
            scope.get<AppConfig>(),
            scope.get<PreferenceStore>()
        )
}
