/*
 * Builds a NetworkStatusMonitor for Koin from the Android context held by the scope.
 */
package app.di2

import domain.NetworkStatusMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [NetworkStatusMonitor].
 */
object CacheDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * androidContext() fails unless Koin was started with an Android context.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        NetworkStatusMonitor(scope.androidContext())
}
