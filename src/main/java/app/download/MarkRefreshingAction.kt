/*
 * Flags a stored status as refreshing and sets its state to completed_but_refreshing, which
 * startDownload checks to mark the download as refreshing.
 */
package app.download

import app.lms.model.DownloadStatus as DownloadState
import entities.UnitDownloadStatus

object MarkRefreshingAction : (UnitDownloadStatus) -> Unit {
    override fun invoke(downloadStatusToUpdate: UnitDownloadStatus) {
        downloadStatusToUpdate.isRefreshing = true
        downloadStatusToUpdate.state = DownloadState.completed_but_refreshing
    }
}
