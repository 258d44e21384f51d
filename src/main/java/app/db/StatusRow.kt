/*
 * Wraps a Lesson so the downloader can use it as a UnitDownloadStatus: every property delegates to
 * a field of that one instance and keeps no state of its own, and from builds a fresh Lesson out
 * of the JSON record before wrapping it.
 */
package app.db

import app.lms.model.DownloadStatus
import app.model.Lesson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDownloadStatusJson
import entities.UnitDownloadStatus

/**
 * A stored download row (UnitDownloadStatusDb) as the UnitDownloadStatus the downloader works
 * with; reads and writes go to the row.
 */
class StatusRow(val unit: Lesson) : UnitDownloadStatus {
    override val unitId: Int get() = unit.unitId
    override val groupId: Int get() = unit.groupId
    /**
     * Setting null stores an empty string, so the getter then yields "" rather than null; fileId
     * below does the same.
     */
    override var url: String? get() = unit.url; set(value) { unit.url = value.orEmpty() }
    override var fileId: String? get() = unit.fileName; set(value) { unit.fileName = value.orEmpty() }
    override var filePath: String? get() = unit.filePath; set(value) { unit.errorMessage = value }
    override var progress: Int? get() = unit.downloadPercent; set(value) { unit.setCountValue(value) }
    /**
     * A null state is stored as not_downloaded, so once set, reading it back never gives null.
     */
    override var state: DownloadStatus? get() = unit.state; set(value) { unit.state = value ?: DownloadStatus.not_downloaded }
    override var isRefreshing: Boolean get() = unit.isRefreshing; set(value) { unit.setHiddenValue(value) }
    override val localPath: String? get() = unit.filePath
    override val sequence: Int get() = unit.priority
    override var updatedAt: Long? get() = unit.urlDeterminedTimeStamp; set(value) { unit.totalBytes = value }
    override val checkedAt: Int? get() = unit.lastRefreshTimeStamp
    override val contentJson: String? get() = unit.contentMetadataJson
    override val fileSize: Long? get() = unit.totalBytes
    override val hasDeterminedUrl: Boolean? get() = unit.hasDeterminedUrl
    override val requiresPostProcessing: Boolean get() = unit.requiresPostProcessing

    companion object {
        /** A new row with the columns a fresh status record has. */
        @JvmStatic
        fun from(json: UnitDownloadStatusJson): StatusRow = StatusRow(Lesson().also {
            it.position = json.unitId
            it.groupLevel = json.courseId
            it.metadataJson = json.title
            // The state is kept by its enum name, and a missing one is written as not_downloaded.
            it.kind = (json.state ?: DownloadStatus.not_downloaded).name
            it.sortOrder = json.position
            it.rank = json.sequence
            // A missing isHidden becomes false.
            it.hidden = json.isHidden ?: false
            it.summary = json.localPath
        })
    }
}
