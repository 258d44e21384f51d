/*
 * Builds one FileDownloader for each requested URL, target path and starting progress. Every
 * downloader shares the log sink, HTTP call provider, file helper and schedulers that this factory
 * holds.
 */
package app.download

import downloader.DownloaderFactory
import network.ApiErrorHandler
import app.rx.schedulers.SchedulerProvider
import app.util2.FileHelper
import app.util2.LogSink

class FileDownloaderFactory(
    val log: LogSink,
    val okHttpProvider: ApiErrorHandler,
    val fileUtil: FileHelper,
    val schedulers: SchedulerProvider
) : DownloaderFactory {
    override fun create(url: String, targetPath: String, progress: Int): FileDownloader {
        return FileDownloader(
                url = url,
                targetPath = targetPath,
                progress = progress,
                log = log,
                okHttpProvider = okHttpProvider,
                fileUtil = fileUtil,
                schedulers = schedulers
        )
    }

}
