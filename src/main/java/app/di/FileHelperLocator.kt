/*
 * Gives lazy access to the FileHelper bound in Koin; nothing is resolved until lazyInstance.value
 * is read.
 */
package app.di

import app.util2.FileHelper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class FileHelperLocator: KoinComponent {
    val lazyInstance: Lazy<FileHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<FileHelper>()
    }

    /**
     * Sends the lookup to KoinHolder's container instead of Koin's global context.
     */
    override fun getKoin(): Koin {
        return KoinHolder.koinInstance.koin
    }
}
