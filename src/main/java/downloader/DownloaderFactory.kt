package downloader

import app.download.FileDownloader

/**
 * Makes a single-use downloader of one remote file to a local path.
 */
interface DownloaderFactory {
    /**
     * [progress] is the percentage the download starts from; 0 for a new file.
     */
    fun create(url: String, targetPath: String, progress: Int = 0): FileDownloader
}
