package downloads

import app.download.model.ActiveDownload

/**
 * What the downloader tells its listeners about one of its downloads.
 */
interface DownloadEvent {
    val activeDownload: ActiveDownload
}
