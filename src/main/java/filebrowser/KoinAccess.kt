/*
 * Gives lazy access to the app's AppConfig, resolved through the Koin instance held by the
 * registered listener.
 */
package filebrowser

import app.navigation.ActivityKoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import listeners.ListenerRegistry

class KoinAccess : KoinComponent {

    val koinLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, null, null))
    /**
     * The first read resolves the value once under a lock, and later reads reuse it.
     */
    val appConfig: app.config.AppConfig get() = koinLazy.value as app.config.AppConfig

    override fun getKoin(): Koin = (ListenerRegistry.listener as ActivityKoinHolder).koinInstance.koin

}
