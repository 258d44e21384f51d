/*
 * Sets a failed download's status to the paused state with no retry and resets its progress to 0.
 */
package app.download

import app.lms.model.DownloadStatus as DownloadState
import entities.UnitDownloadStatus

object PauseWithoutRetryAction : (UnitDownloadStatus) -> Unit {
    override fun invoke(downloadStatusToUpdate: UnitDownloadStatus) {
        downloadStatusToUpdate.state = DownloadState.paused_with_error_will_not_retry
        downloadStatusToUpdate.progress = 0
    }
}
