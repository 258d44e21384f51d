package download

import app.courseunit.AssignmentViewModel

/**
 * Where the download of a course's units stands, as the unit list shows it.
 */
sealed class DownloadState {

    object Idle : DownloadState()

    object Downloading : DownloadState()

    object NotStarted : DownloadState()

    object InProgress : DownloadState()

    /** One unit is waiting in the download queue. */
    class UnitQueued(@JvmField val assignmentUnit: AssignmentViewModel.UnitItem?) : DownloadState()

    /** One unit is being downloaded. */
    class UnitDownloading(@JvmField val assignmentUnit: AssignmentViewModel.UnitItem?) : DownloadState()
}
