package entities

import app.lms.model.DownloadStatus

/**
 * A unit's download record, stored in Realm as UnitDownloadStatusDb: where the unit's content is
 * fetched from and saved to, how far the download is, and its state.
 */
interface UnitDownloadStatus {
    val unitId: Int
    val groupId: Int
    var url: String?
    var filePath: String?
    /** The content's id at its source (a hosted video's id); a record that keeps none ignores it. */
    var fileId: String? get() = null; set(value) {}
    /**
     * Percent downloaded, 0 to 100; null before the download starts.
     */
    var progress: Int?
    var state: DownloadStatus?
    var isRefreshing: Boolean
    /**
     * Where the unit's content is kept on the device; null until it has been saved.
     */
    val localPath: String?
    /**
     * The record's place in the order the downloads run.
     */
    val sequence: Int
    /**
     * When the stored content was last fetched, in seconds; null when never.
     */
    var updatedAt: Long? get() = null; set(value) {}
    /**
     * When the record was last checked against the server, in seconds; null when never.
     */
    val checkedAt: Int? get() = null
    /** The content's metadata as JSON; null when none is stored. */
    val contentJson: String?
    /** The content's size in bytes; null while it is not known. */
    val fileSize: Long?
    /** Whether where the content comes from has been found; null when it was never looked up. */
    val hasDeterminedUrl: Boolean?
    /** Whether the content is processed after its download (unpacked, its pages or video fetched). */
    val requiresPostProcessing: Boolean
}
