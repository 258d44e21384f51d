package app.main

import android.content.ComponentCallbacks
import app.ui.common.Dismissible.DialogBuilder
import org.koin.android.ext.android.getKoin

/**
 * Lazy initializer resolving the [DialogBuilder] snackbar
 * presenter from Koin.
 *
 * @property scope The [ComponentCallbacks] component from which
 *   the presenter instance is resolved.
 */
class ResolveSnackbarPresenter(
    private val scope: ComponentCallbacks,
    obj: Any?,
    unit: (() -> Unit)?
) : Function0<DialogBuilder> {
    /**
     * Resolves the snackbar presenter from Koin.
     *
     * @return The registered [DialogBuilder] instance.
     */
    override fun invoke(): DialogBuilder {
        // Resolved without qualifier or parameters; Koin throws on first access of the lazy
        // property when no DialogBuilder definition exists.
        return scope.getKoin().get(DialogBuilder::class, null, null)
    }
}
