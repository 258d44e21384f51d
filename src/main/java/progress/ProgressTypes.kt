package progress

import app.lms.model.DownloadStatus

/** Download states (DownloadStatus ordinals) as the unit list shows them. */
object ProgressTypes {
    private val tracked = setOf(
        DownloadStatus.queued,
        DownloadStatus.downloading,
        DownloadStatus.post_processing,
        DownloadStatus.completed_but_refreshing,
    )

    /** True for the states in which a download runs, so its progress is shown. */
    fun isTracked(state: Int): Boolean = DownloadStatus.entries.getOrNull(state) in tracked
}
