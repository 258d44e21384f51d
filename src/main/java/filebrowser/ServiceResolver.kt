/*
 * Resolves the AppConfig from Koin when invoked, and serves as the initializer of KoinAccess's
 * lazy value.
 */
package filebrowser

import app.config.AppConfig
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ServiceResolver(
    private val component: KoinComponent,
    qualifier: Qualifier?, parameters: (() -> ParametersHolder)?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // A scoped component resolves from its own scope, and any other component resolves from
        // its Koin root scope.
        return  when (component) {
            is KoinScopeComponent -> {
                component.scope.get(AppConfig::class, null, null)
            }
            else -> component.getKoin().scopeRegistry.rootScope.get(AppConfig::class, null, null)
        }

    }

}
