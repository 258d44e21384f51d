package contracts

import app.download.model.ActiveDownload
import entities.UnitDownloadStatus

/**
 * Makes the download of one stored unit download status, writing to [path].
 */
interface ActiveDownloadFactory {
    fun create(status: UnitDownloadStatus, path: String): ActiveDownload
}
