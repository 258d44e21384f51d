/*
 * Looks up the ContentResolver registered in the KoinHolder container lazily, with synchronized
 * initialization so concurrent first reads share one resolution.
 */
package app.di

import android.content.ContentResolver
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ContentResolverLocator: KoinComponent {
    val lazyInstance: Lazy<ContentResolver> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        // The class implements only KoinComponent, so the root-scope branch is taken.
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<ContentResolver>()
    }

    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
