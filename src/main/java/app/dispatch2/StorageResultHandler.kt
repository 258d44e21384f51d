package app.dispatch2

import app.content.sync.ContentSynchronizer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed message refresh of [synchronizer] ([case] numbers the call site).
 */
class StorageResultHandler(private val synchronizer: ContentSynchronizer, private val case: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        synchronizer.log.error(error, "Refreshing the messages failed")
    }
}
