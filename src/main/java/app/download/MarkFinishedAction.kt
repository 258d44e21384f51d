/*
 * Records a finished ActiveDownload on its stored status: progress 100, file id, update time and a
 * completed state chosen from the download's state code.
 */
package app.download

import app.download.model.ActiveDownload

import app.lms.model.DownloadStatus as DownloadState
import entities.UnitDownloadStatus

class MarkFinishedAction(private val download: ActiveDownload) : (UnitDownloadStatus) -> Unit {
    override fun invoke(downloadStatusToUpdate: UnitDownloadStatus) {
        downloadStatusToUpdate.progress = 100
        // A cancelled download leaves whatever url the status already held.
        if (!download.isCancelled) downloadStatusToUpdate.url = download.url
        downloadStatusToUpdate.fileId = download.contentId
        downloadStatusToUpdate.updatedAt = app.util.CommonUtils.currentTimeSeconds().toLong()
        // code 8 marks a download that only fetched the metadata
        downloadStatusToUpdate.state = if (download.state.status == 8) DownloadState.completed_metadata_only else DownloadState.completed
    }
}
