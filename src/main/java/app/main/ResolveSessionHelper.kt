package app.main

import android.content.ComponentCallbacks
import app.ui.common.Dismissible
import org.koin.android.ext.android.getKoin

/**
 * Lazy initializer resolving the [Dismissible] from Koin.
 *
 * @property scope The [ComponentCallbacks] component from which
 *   the instance is resolved.
 */
class ResolveSessionHelper(
    private val scope: ComponentCallbacks,
    obj: Any?,
    unit: (() -> Unit)?
) : Function0<Dismissible> {
    /**
     * Resolves the [Dismissible] from Koin.
     *
     * @return The registered [Dismissible] instance.
     */
    override fun invoke(): Dismissible {
        // Resolved without qualifier or parameters; Koin throws on first access of the lazy
        // property when no Dismissible definition exists.
        return scope.getKoin().get(Dismissible::class, null, null)
    }
}
