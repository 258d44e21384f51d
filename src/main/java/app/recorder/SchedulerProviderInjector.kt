/*
 * Fetches the SchedulerProvider instance from Koin, using the component's own scope when it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package app.recorder

import app.rx.schedulers.SchedulerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SchedulerProviderInjector(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): () -> Any {
    /**
     * The result is typed Any, so callers cast it.
     */
    override fun invoke(): Any = ((component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope).get<Any>(SchedulerProvider::class, null, null)
}
