/*
 * Builds a CookieFetcher for Koin from the CatalogApi, CredentialStore and SchedulerProvider found
 * in the scope.
 */
package app.di2

import app.content.sync.CookieFetcher
import app.data.api.CatalogApi
import app.network.CredentialStore
import app.rx.schedulers.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [CookieFetcher].
 */
object RepositoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * SchedulerProvider is looked up by that type, so whatever Koin binds to it is what
     * CookieFetcher receives.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CookieFetcher(
            scope.get<CatalogApi>(),
            scope.get<CredentialStore>(),
            scope.get<SchedulerProvider>()
        )
}
