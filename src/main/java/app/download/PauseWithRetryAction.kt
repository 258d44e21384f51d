/*
 * Sets a failed download's status to the paused state that allows a later retry.
 */
package app.download

import app.lms.model.DownloadStatus as DownloadState
import entities.UnitDownloadStatus

object PauseWithRetryAction : (UnitDownloadStatus) -> Unit {
    override fun invoke(downloadStatusToUpdate: UnitDownloadStatus) {
        downloadStatusToUpdate.state = DownloadState.paused_with_error_will_retry
    }
}
