package app.content.sync

import java.util.TimerTask

/** [TimerTask] that delegates to [ContentSynchronizer.refreshProgress]. */
internal class ProgressRefreshTask(
    private val synchronizer: ContentSynchronizer,
    private val force: Boolean
) : TimerTask() {
    /** Called by the timer; triggers a progress refresh. */
    override fun run() = synchronizer.refreshProgress(force, null)
}
