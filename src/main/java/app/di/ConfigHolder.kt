/*
 * Keeps a process-wide AppConfig that is pulled from Koin as soon as a ConfigHolder is built. The
 * companion builds one when it is first touched, so KoinHolder.koinInstance must be set before
 * then.
 */
package app.di

import app.config.AppConfig
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ConfigHolder {

    /**
     * Read eagerly at construction; being a var, it can be replaced later.
     */
    var config: AppConfig = ConfigLocator().lazyInstance.value

    companion object {
        var instance = ConfigHolder()
    }

    class ConfigLocator : KoinComponent {
        val lazyInstance: Lazy<AppConfig> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: KoinComponent = this
            if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }.get<AppConfig>()
        }

        override fun getKoin(): Koin {
            return KoinHolder.koinInstance.koin
        }
    }
}
