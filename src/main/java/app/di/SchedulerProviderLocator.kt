/*
 * Provides the SchedulerProvider registered in Koin, fetched on first access and reused after
 * that; concurrent first reads wait on one lock, so only one lookup runs.
 */
package app.di

import app.rx.schedulers.SchedulerProvider
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class SchedulerProviderLocator: KoinComponent {
    val lazyInstance: Lazy<SchedulerProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<SchedulerProvider>()
    }

    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
