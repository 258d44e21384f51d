/*
 * Sets a download status's state to completed and changes nothing else, for use as an update
 * callback.
 */
package app.download

import app.lms.model.DownloadStatus as DownloadState
import entities.UnitDownloadStatus

object MarkCompletedAction : (UnitDownloadStatus) -> Unit {
    override fun invoke(downloadStatusToUpdate: UnitDownloadStatus) {
        downloadStatusToUpdate.state = DownloadState.completed
    }
}
