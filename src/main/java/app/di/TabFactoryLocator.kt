/*
 * Lazily fetches TabRepository.TabFactory from the root scope of the Koin instance kept in
 * KoinHolder; the synchronized lazy allows only one lookup even with concurrent readers.
 */
package app.di

import app.tabs.model.TabRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class TabFactoryLocator: KoinComponent {
    val lazyInstance: Lazy<TabRepository.TabFactory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        // This class is not a scope component, so the check is false.
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<TabRepository.TabFactory>()
    }

    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
