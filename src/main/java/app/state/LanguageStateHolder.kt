package app.state

import app.auth.SyncRepository
import app.di.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Reads the saved accounts' use case (AccountRepository) from KoinHolder's container, once. */
class LanguageStateHolder : KoinComponent {
    val lazyInstance: Lazy<SyncRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<SyncRepository>()
    }

    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}
