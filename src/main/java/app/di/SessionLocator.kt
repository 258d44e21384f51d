/*
 * Retrieves the Logger2 bound in KoinHolder's container the first time lazyInstance.value is read
 * and returns that cached instance afterwards.
 */
package app.di

import app.util2.Logger2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class SessionLocator: KoinComponent {
    val lazyInstance: Lazy<Logger2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        // False for this class, so the root scope serves the lookup.
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<Logger2>()
    }

    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
