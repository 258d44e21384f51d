package app.state

import app.auth.GeneralSettings
import app.di.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Reads the start-up check from KoinHolder's container, once, on first access. */
class SettingsStateHolder : KoinComponent {
    val lazyInstance: Lazy<GeneralSettings> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<GeneralSettings>()
    }

    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}
