/*
 * Lazily resolves the Player binding from the root scope of KoinHolder's container and caches it
 * for every later read of lazyInstance.value.
 */
package app.di

import app.unit.Player
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ProgressLocator: KoinComponent {
    val lazyInstance: Lazy<Player> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<Player>()
    }

    /**
     * Requires KoinHolder.koinInstance to be assigned first.
     */
    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
