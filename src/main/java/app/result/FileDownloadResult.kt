package app.result

/**
 * How a failed file download ended: Retryable when it was stopped and can run again, Fatal
 * otherwise.
 */
sealed class FileDownloadResult {
    object Retryable : FileDownloadResult()

    object Fatal : FileDownloadResult()
}
