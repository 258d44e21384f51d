package app.lms.model

/**
 * Mutable download record; url, fileName and state are non-null, while title and errorMessage may
 * be null.
 */
interface DownloadState {
    var title: String?
    var isComplete: Boolean
    var totalBytes: Long?
    var state: DownloadStatus
    var url: String
    val progress: Int
    var fileName: String
    var errorMessage: String?
    val bytesDownloaded: Int
    val id: Int
    val groupId: Int
    val isCancelled: Boolean
    val isRunning: Boolean
    val isPaused: Boolean
    val isActive: Boolean
    var index: Int?
    val count: Int?
    var isEnabled: Boolean?

}
