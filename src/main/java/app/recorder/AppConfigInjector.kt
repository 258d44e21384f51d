/*
 * Fetches the AppConfig instance from Koin, using the component's own scope when it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package app.recorder

import app.config.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppConfigInjector(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): () -> Any {
    override fun invoke(): Any = ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope).get<Any>(AppConfig::class, null, null)
}
