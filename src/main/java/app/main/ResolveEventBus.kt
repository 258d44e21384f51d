package app.main

import android.content.ComponentCallbacks
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.android.ext.android.getKoin

/**
 * Lazy initializer resolving the [EventBus] from Koin.
 *
 * @property scope The [ComponentCallbacks] component from which
 *   the event-bus instance is resolved.
 */
class ResolveEventBus(
    private val scope: ComponentCallbacks,
    obj: Any?,
    unit: (() -> Unit)?
) : Function0<EventBus> {
    /**
     * Resolves the event bus from Koin.
     *
     * @return The registered [EventBus] instance.
     */
    override fun invoke(): EventBus {
        // Resolved without qualifier or parameters; Koin throws on first access of the lazy
        // property when no EventBus definition exists.
        return scope.getKoin().get(EventBus::class, null, null)
    }
}
