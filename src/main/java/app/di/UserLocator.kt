/*
 * Resolves the LogSink bound in Koin on the first read of lazyInstance.value, using KoinHolder's
 * container, and returns the same instance afterwards.
 */
package app.di

import app.util2.LogSink
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class UserLocator: KoinComponent {
    val lazyInstance: Lazy<LogSink> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<LogSink>()
    }

    /**
     * Reading the lateinit koinInstance before it is assigned throws.
     */
    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
