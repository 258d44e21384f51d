/*
 * Fetches the EventBus binding from the Koin root scope on first access to lazyInstance.value,
 * then serves the same cached instance.
 */
package app.di

import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class EventBusLocator: KoinComponent {
    val lazyInstance: Lazy<EventBus> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            // Reached because this class is not a KoinScopeComponent.
            component.getKoin().scopeRegistry.rootScope
        }.get<EventBus>()
    }

    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
