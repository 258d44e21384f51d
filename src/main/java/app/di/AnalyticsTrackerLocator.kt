/*
 * Resolves an AnalyticsTracker from the Koin container in KoinHolder on the first read of
 * lazyInstance.value, then returns that cached instance on later reads.
 */
package app.di

import app.analytics.AnalyticsTracker
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class AnalyticsTrackerLocator: KoinComponent {
    val lazyInstance: Lazy<AnalyticsTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<AnalyticsTracker>()
    }

    override fun getKoin(): Koin {
        // koinInstance is lateinit, so a lookup before it is assigned throws.
        return KoinHolder.koinInstance.koin
    }
}
