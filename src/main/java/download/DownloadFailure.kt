package download

import app.error2.ApiErrorCode

/**
 * Why a unit's content could not be made available; the unit screen shows a page for each kind.
 */
sealed class DownloadFailure {
    object General : DownloadFailure()
    object Connection : DownloadFailure()
    object Server : DownloadFailure()
    object Timeout : DownloadFailure()

    /**
     * The server refused the content with an error code.
     */
    data class Detailed(val details: ApiErrorCode) : DownloadFailure()

    object NotFound : DownloadFailure()
    object Deleted : DownloadFailure()
    object Missing : DownloadFailure()
    object Empty : DownloadFailure()
    object Cancelled : DownloadFailure()
    object Expired : DownloadFailure()
    object Storage : DownloadFailure()
    object Unsupported : DownloadFailure()
    object Corrupted : DownloadFailure()
    object Forbidden : DownloadFailure()
}
