/*
 * Hands Koin the config kept on the ActivityKoinHolder that ListenerRegistry.listener refers to,
 * rather than building one.
 */
package app.koin

import app.navigation.ActivityKoinHolder
import listeners.ListenerRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ConfigSingleDefinition
 *
 * Provides the AppConfig instance from ActivityKoinHolder.
 */
internal object ConfigSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any {
        // The cast throws if listener is null or not an ActivityKoinHolder.
        val holder = ListenerRegistry.listener as ActivityKoinHolder
        return holder.config
    }
}
