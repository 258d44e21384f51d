/*
 * Keeps a unit's download record as a Realm object and exposes it as DownloadState. Each
 * DownloadState property maps onto one field through an open getXValue or isXValue method, and
 * writes go through a setXValue method, following the column noted beside the property. The a4_2
 * overrides such as B1 or C9 return the same fields a second way. Several mappings cross names:
 * title holds metadataJson, and isComplete holds locked. Where DownloadState needs a non-null
 * value, nullable columns get defaults: url and fileName read null as "", progress reads it as 0,
 * and state reads it as not_downloaded.
 */
package app.model

import app.lms.model.DownloadState
import app.lms.model.DownloadStatus
import io.realm.RealmObject
import io.realm.a4_2
import io.realm.internal.RealmObjectProxy

open class Lesson : RealmObject(), DownloadState, a4_2 {
    @JvmField
    var code: String? = null
    @JvmField
    var percent: Int? = null
    @JvmField
    var description: String? = null
    /**
     * Primitive columns like this one start at false or 0 on a new object, while the nullable ones
     * start at null.
     */
    @JvmField
    var downloaded: Boolean = false
    @JvmField
    var favorite: Boolean = false
    @JvmField
    var flagged: Boolean? = null
    @JvmField
    var groupLevel: Int = 0
    @JvmField
    var hidden: Boolean = false
    @JvmField
    var kind: String? = null
    @JvmField
    var level: Int? = null
    @JvmField
    var locked: Boolean = false
    @JvmField
    var pinned: Boolean = false
    @JvmField
    var position: Int = 0
    @JvmField
    var rank: Int = 0
    @JvmField
    var sortOrder: Int = 0
    @JvmField
    var summary: String? = null
    @JvmField
    var updatedAt: Long? = null
    @JvmField
    var metadataJson: String? = null

    // DownloadState on the UnitDownloadStatusDb columns (column in each comment). Reads go through
    // the getters that the proxy overrides, writes through its setters.

    /** content_already_downloaded */
    override var isComplete: Boolean
        get() = isLockedValue()
        set(value) = setLockedValue(value)

    /** content_metadata_json */
    override var title: String?
        get() = getUrlValue()
        set(value) = setUrlValue(value)

    /** url_determined_time_stamp */
    override var totalBytes: Long?
        get() = getUpdatedAtValue()
        set(value) = setUpdatedAtValue(value)

    /**
     * status, stored by name. DownloadState.state is not nullable, so an unknown or missing name
     * reads as not_downloaded rather than null.
     */
    override var state: DownloadStatus
        get() = runCatching { DownloadStatus.valueOf(getKindValue().orEmpty()) }.getOrDefault(DownloadStatus.not_downloaded)
        set(value) = setKindValue(value.name)

    /** url */
    override var url: String
        get() = getCode().orEmpty()
        set(value) = setCodeValue(value)

    /** download_percent */
    override val progress: Int get() = getCountValue() ?: 0

    /** file_id */
    override var fileName: String
        get() = getDescriptionValue().orEmpty()
        set(value) = setDescriptionValue(value)

    /** file_path */
    override var errorMessage: String?
        get() = getSummaryValue()
        set(value) = setSummaryValue(value)

    /** priority */
    override val bytesDownloaded: Int get() = getRankValue()

    /** unit_id, the primary key */
    override val id: Int get() = getPositionValue()

    /** group_id */
    override val groupId: Int get() = getGroupIdValue()

    /** supports_url_caching */
    override val isCancelled: Boolean get() = isPinnedValue()

    /** is_refreshing */
    override val isRunning: Boolean get() = isHiddenValue()

    /** requires_post_processing */
    override val isPaused: Boolean get() = isFavoriteValue()

    /** supports_downloadable_content */
    override val isActive: Boolean get() = isDownloadedValue()

    /** order_within_course */
    override var index: Int?
        get() = getSortOrderValue()
        set(value) {
            // A null index is stored as 0, so reading it back gives 0, not null. This setter
            // writes the field directly instead of going through a setXValue method.
            sortOrder = value ?: 0
        }

    /** last_refresh_time_stamp */
    override val count: Int? get() = getLevelValue()

    /** has_determined_url */
    override var isEnabled: Boolean?
        get() = isFlaggedValue()
        set(value) = setFlaggedValue(value)

    /** Writes the status column by name, as setState does. */
    fun setStatus(value: DownloadStatus) = setKindValue(value.name)

    /**
     * Each a4_2 override here returns the same field as one of the open getters below; for
     * example, B1 and getKindValue both return kind.
     */
    override fun B1(): String? {
        return kind
    }

    override fun C9(): Int? {
        return level
    }

    override fun D9(): Boolean {
        return locked
    }

    override fun H6(): Int {
        return groupLevel
    }

    override fun P3(): Int {
        return position
    }

    /**
     * Both the state setter and setStatus store the enum's name here, so the two writes are
     * interchangeable, and state parses the same name back.
     */
    open fun setKindValue(v: String?) {
        kind = v
    }

    override fun U1(): Boolean {
        return favorite
    }

    /**
     * Backs the isComplete setter; isComplete reads the value back through isLockedValue.
     */
    open fun setLockedValue(v: Boolean) {
        locked = v
    }

    open fun setDescriptionValue(v: String?) {
        description = v
    }

    /**
     * count is read-only, so level is set here.
     */
    open fun setLevelValue(v: Int?) {
        level = v
    }

    /**
     * Backs the title setter, so title is stored in metadataJson.
     */
    open fun setUrlValue(v: String?) {
        metadataJson = v
    }

    override fun Y2(): Int? {
        return percent
    }

    override fun Y9(): Boolean {
        return hidden
    }

    open fun setSummaryValue(v: String?) {
        summary = v
    }

    open fun setFlagged(v: Boolean?) {
        flagged = v
    }

    /**
     * isRunning is read-only; this sets the hidden flag that it reports.
     */
    open fun setHiddenValue(v: Boolean) {
        hidden = v
    }

    /**
     * progress is read-only; this sets percent, which progress reports as 0 while it is null.
     */
    open fun setCountValue(v: Int?) {
        percent = v
    }

    override fun c6(): Long? {
        return updatedAt
    }

    override fun c9(): String? {
        return description
    }

    /**
     * bytesDownloaded is read-only and reports rank, which this sets.
     */
    open fun setRankValue(v: Int) {
        rank = v
    }

    override fun da(): String? {
        return summary
    }

    /**
     * Backs the url setter; url reads the value back through getCode.
     */
    open fun setCodeValue(v: String?) {
        code = v
    }

    open fun setUpdatedAtValue(v: Long?) {
        updatedAt = v
    }

    override fun f(): String? {
        return code
    }

    override fun f5(): Boolean {
        return pinned
    }

    override fun n8(): Boolean {
        return downloaded
    }

    override fun p6(): Int {
        return sortOrder
    }

    override fun q5(): Int {
        return rank
    }

    override fun x9(): String? {
        return metadataJson
    }

    override fun z8(): Boolean? {
        return flagged
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }

    /**
     * url turns a null code into "", so a url that was never set reads as an empty string.
     */
    open fun getCode(): String? {
        return code
    }

    open fun getUrlValue(): String? {
        return metadataJson
    }

    open fun isFlaggedValue(): Boolean? {
        return flagged
    }

    open fun isDownloadedValue(): Boolean {
        return downloaded
    }

    open fun isPinnedValue(): Boolean {
        return pinned
    }

    open fun isFavoriteValue(): Boolean {
        return favorite
    }

    open fun getGroupIdValue(): Int {
        return groupLevel
    }

    open fun isLockedValue(): Boolean {
        return locked
    }

    /**
     * fileName reads a null description as "".
     */
    open fun getDescriptionValue(): String? {
        return description
    }

    open fun getSummaryValue(): String? {
        return summary
    }

    /**
     * progress maps null to 0, so a new record with no percent reports 0.
     */
    open fun getCountValue(): Int? {
        return percent
    }

    /**
     * state passes this value to DownloadStatus.valueOf, with null turned into "". Whenever
     * valueOf throws, for example on a name in the wrong letter case, state reads as
     * not_downloaded.
     */
    open fun getKindValue(): String? {
        return kind
    }

    open fun getSortOrderValue(): Int {
        return sortOrder
    }

    open fun getPositionValue(): Int {
        return position
    }

    open fun getRankValue(): Int {
        return rank
    }

    open fun isHiddenValue(): Boolean {
        return hidden
    }

    open fun getLevelValue(): Int? {
        return level
    }

    /**
     * totalBytes reads and writes updatedAt through this getter and setUpdatedAtValue.
     */
    open fun getUpdatedAtValue(): Long? {
        return updatedAt
    }

    /**
     * Makes the same write as setFlagged; the isEnabled setter uses this one.
     */
    open fun setFlaggedValue(value: Boolean?) {
        flagged = value
    }
}
