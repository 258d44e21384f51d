package app.callbacks

import app.content.sync.ContentSynchronizer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed progress refresh of [synchronizer] and then calls [onDone] ([case] numbers the
 * call site).
 */
class TrackRouteDispatch(
    private val synchronizer: ContentSynchronizer,
    private val onDone: (() -> Unit)?,
    private val case: Int
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        synchronizer.log.error(error, "Refreshing the progress failed")
        onDone?.invoke()
    }
}
