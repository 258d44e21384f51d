/*
 * Declares a download record's state, mostly mutable, plus default getters that re-expose each
 * value under another name. The aliases have no backing fields: each reads its primary property on
 * every call, so writing title, state or index shows at once through contentMetadataJson, status
 * or orderWithinCourse.
 */
package app.lms.model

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

    // The same record under its UnitDownloadStatusDb column names.
    val unitId: Int get() = id
    val contentMetadataJson: String? get() = title
    val hasDeterminedUrl: Boolean? get() = isEnabled
    val urlDeterminedTimeStamp: Long? get() = totalBytes
    val supportsDownloadableContent: Boolean get() = isActive
    val supportsUrlCaching: Boolean get() = isCancelled
    val requiresPostProcessing: Boolean get() = isPaused
    val contentAlreadyDownloaded: Boolean get() = isComplete
    val fileId: String get() = fileName
    val filePath: String? get() = errorMessage
    val downloadPercent: Int get() = progress
    val status: DownloadStatus get() = state
    /**
     * Example: state paused gives "paused", so renaming a DownloadStatus constant changes this
     * string.
     */
    val _status: String get() = state.name
    /**
     * A null index reads as 0, so this alias is never null.
     */
    val orderWithinCourse: Int get() = index ?: 0
    val priority: Int get() = bytesDownloaded
    val isRefreshing: Boolean get() = isRunning
    val lastRefreshTimeStamp: Int? get() = count
}
