package app.download.model

/**
 * A failed download, thrown to the task's subscribers with the [reason] of the failure.
 */
class DownloadException(@JvmField val reason: DownloadFailure) : Exception(reason)
