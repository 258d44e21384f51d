/*
 * Resolves an AppConfig lazily, on the first read of service, from the Koin instance held by
 * ListenerRegistry.
 */
package hi

import app.config.AppConfig
import listeners.ListenerRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ServiceHolder : KoinComponent {
    val service: Lazy<AppConfig> = lazy { ServiceLazyInit(this).invoke() }

    override fun getKoin(): Koin = ListenerRegistry.listener.koinInstance.koin

    private class ServiceLazyInit(private val component: KoinComponent) : () -> AppConfig {
        override fun invoke(): AppConfig {
            // ServiceHolder is not a KoinScopeComponent, so for it the global Koin branch is
            // always taken.
            return if (component is KoinScopeComponent) {
                component.scope.get()
            } else {
                component.getKoin().get()
            }
        }
    }
}
