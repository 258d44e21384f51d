/*
 * Progress callback that turns downloaded and total counts into a whole percent and emits the
 * host's state only when that percent changes; it returns false once the host is stopped.
 */
package app.download

import task.ProgressState as DownloadProgress
import io.reactivex.rxjava3.core.FlowableEmitter

class ProgressUpdater(private val host: UnitDownloadTask, private val progressEmitter: FlowableEmitter<DownloadProgress>) : (Long, Long) -> Boolean {
    override fun invoke(downloaded: Long, total: Long): Boolean {
        if (total == 0L) return !host.stopped

        // For example, 512 of 2048 gives 25.
        val progress = ((downloaded.toFloat() / total) * 100).toInt()
        val s = host.state
        if (progress != s.percent) {
            s.updatePercent(progress)
            if (!host.completed) {
                progressEmitter.onNext(host.state)
            }
        }

        return !host.stopped
    }
}
