package app.content.sync

import java.util.TimerTask

/** [TimerTask] that delegates to [ContentSynchronizer.refreshCourses]. */
internal class CoursesRefreshTask(
    private val synchronizer: ContentSynchronizer,
    private val force: Boolean
) : TimerTask() {
    /** Called by the timer; triggers a course list refresh. */
    override fun run() = synchronizer.refreshCourses(force, null)
}
