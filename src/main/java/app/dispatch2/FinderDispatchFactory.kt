package app.dispatch2

import app.content.sync.ContentSynchronizer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed course refresh of [synchronizer] and then calls [onDone] ([case] numbers the call
 * site).
 */
class FinderDispatchFactory(
    private val synchronizer: ContentSynchronizer,
    private val onDone: (() -> Unit)?,
    private val case: Int
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        synchronizer.log.error(error, "Refreshing the courses failed")
        onDone?.invoke()
    }
}
