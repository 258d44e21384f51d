/*
 * Builds a KeyValueSettings from the PreferenceStore and EventBus found in the Koin scope. Each
 * invoke creates a new instance, and either lookup throws if its type has no definition.
 */
package app.koin

import app.navigation.KeyValueSettings
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.PreferenceStore

internal object CacheSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val preferenceStore: PreferenceStore = scope.get()
        val eventBus: EventBus = scope.get()
        return KeyValueSettings(
            preferenceStore,
            eventBus,
        )
    }
}
