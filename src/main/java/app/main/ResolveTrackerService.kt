package app.main

import android.content.ComponentCallbacks
import app.config.AppConfig
import org.koin.android.ext.android.getKoin

/**
 * Lazy initializer resolving the [AppConfig] from Koin.
 *
 * @property scope The [ComponentCallbacks] component from which
 *   the instance is resolved.
 */
class ResolveTrackerService(
    private val scope: ComponentCallbacks,
    obj: Any?,
    unit: (() -> Unit)?
) : Function0<AppConfig> {
    /**
     * Resolves the [AppConfig] from Koin.
     *
     * @return The registered [AppConfig] instance.
     */
    override fun invoke(): AppConfig {
        // Resolved without qualifier or parameters; Koin throws on first access of the lazy
        // property when no AppConfig definition exists.
        return scope.getKoin().get(AppConfig::class, null, null)
    }
}
