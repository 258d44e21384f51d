package downloader

/**
 * Why a file download ended without its file: it was stopped, or started when it was not ready.
 */
sealed class DownloaderError(message: String) : Throwable(message) {
    /** The download was stopped while it ran. */
    object Cancelled : DownloaderError("Download cancelled")

    /** start() was called on a downloader that is not in its prepared state. */
    object NotPrepared : DownloaderError("Downloader not prepared")
}
