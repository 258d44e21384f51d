/*
 * Builds a SettingsStore for Koin from KoinHolder.config.currentSettings(), not from the scope.
 */
package app.di2

import app.cache.SettingsStore
import app.di.KoinHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [SettingsStore].
 */
object SettingsDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * KoinHolder.config must be usable when this first runs.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SettingsStore(KoinHolder.config.currentSettings())
}
