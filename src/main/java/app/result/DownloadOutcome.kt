package app.result

/**
 * The outcome a download task completes with.
 */
class DownloadOutcome(@JvmField val result: FileDownloadResult)
