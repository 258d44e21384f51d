/*
 * Builds an AccountRepository for Koin from PreferenceStore, AnalyticsTracker, LocalStore,
 * SchedulerProvider, CredentialStore and DbUsers, all resolved in the scope.
 */
package app.di2

import app.db.DbUsers
import app.network.CredentialStore
import app.rx.schedulers.SchedulerProvider
import app.session.AccountRepository
import storage.LocalStore
import storage.PreferenceStore
import app.analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [AccountRepository].
 */
object SyncServiceDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The gets run left to right, so the first missing definition, starting with PreferenceStore,
     * is the one reported.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AccountRepository(
            scope.get<PreferenceStore>(),
            scope.get<AnalyticsTracker>(),
            scope.get<LocalStore>(),
            scope.get<SchedulerProvider>(),
            scope.get<CredentialStore>(),
            scope.get<DbUsers>()
        )
}
