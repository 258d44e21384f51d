/*
 * Resolves PreferenceStore from the KoinHolder container once, under a synchronized lazy, so the
 * lookup and any error from a missing binding surface only on first use.
 */
package app.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import storage.PreferenceStore

class PreferenceStoreLocator: KoinComponent {
    val lazyInstance: Lazy<PreferenceStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<PreferenceStore>()
    }

    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
