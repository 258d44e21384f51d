package app.download.model

/**
 * Why downloading a unit's content failed. A Cancelled failure is expected and is not logged.
 */
sealed class DownloadFailure(cause: Throwable? = null) : Throwable(cause) {
    object Cancelled : DownloadFailure()
    object Interrupted : DownloadFailure()

    /**
     * A task runs once; starting it again fails.
     */
    object AlreadyStarted : DownloadFailure()
    object DownloaderBusy : DownloadFailure()
    object MissingPath : DownloadFailure()
    object DownloadFailed : DownloadFailure()
    object UnpackFailed : DownloadFailure()

    /**
     * A document or SCORM unit without a file that the app can fetch.
     */
    object UnsupportedDocument : DownloadFailure()

    /**
     * A Vimeo unit whose video source could not be found.
     */
    object UnsupportedVimeo : DownloadFailure()

    object InvalidUrl : DownloadFailure()
    object NotFound : DownloadFailure()

    /**
     * An error thrown while writing or downloading the file.
     */
    class Wrapped(cause: Throwable) : DownloadFailure(cause)

    /**
     * An HTTP failure other than 404.
     */
    class Unhandled(cause: Throwable) : DownloadFailure(cause)
}
