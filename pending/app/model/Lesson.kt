package app.model

import app.lms.model.DownloadState
import app.lms.model.DownloadStatus
import io.realm.RealmObject
import io.realm.a4_2
import io.realm.internal.RealmObjectProxy

/**
 * Realm record that also serves as DownloadState; interface methods reach the stored fields
 * through short-named accessors.
 */
open class Lesson : RealmObject(), DownloadState, a4_2 {
    @JvmField
    var code: String? = null
    @JvmField
    var count: Int? = null
    @JvmField
    var description: String? = null
    /**
     * Primitive fields default to false or 0, so the getters backed by them never return null,
     * even on a fresh record.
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
    var url: String? = null

    override fun isComplete(): Boolean {
        return n8()
    }

    override fun setComplete(c: Boolean) {
        setHiddenValue(c)
    }

    override fun isFinished(): Boolean {
        return U1()
    }

    override val isPaused: Boolean get() {
        return Y9()
    }

    /**
     * Reads the updatedAt column, which is where setTotalBytes writes.
     */
    override fun getTotalBytes(): Long? {
        return c6()
    }

    override fun getFileName(): String? {
        return x9()
    }

    override fun setLocalPath(v: String) {
        setCodeValue(v)
    }

    override fun setErrorMessage(v: String) {
        setSummaryValue(v)
    }

    override fun getProgressPercent(): Int {
        return p6()
    }

    override fun setState(v: DownloadStatus) {
        // Stored as toString(); getState parses it back with valueOf, so the round trip holds only
        // while toString returns the constant name.
        setKindValue(v.toString())
    }

    override fun getUrl(): String? {
        return da()
    }

    /**
     * Retry count lives in the level column, and getRetryCount reads it from there; null is kept
     * as null.
     */
    override fun setRetryCount(v: Int?) {
        setLevelValue(v)
    }

    override fun getLocalPath(): String? {
        return c9()
    }

    override fun getDownloadedBytes(): Int {
        return q5()
    }

    override val id: String? get() {
        return f()
    }

    // Unknown or missing stored values map to null
    override fun getState(): DownloadStatus? {
        return try {
            // No enum constant has an empty name, so a null kind lands in the catch, as does any
            // unmatched name. Example: "paused" fails when the constant is spelled differently in
            // case.
            DownloadStatus.valueOf(B1() ?: "")
        } catch (e: Throwable) {
            null
        }
    }

    override fun setTitle(s: String) {
        setUrlValue(s)
    }

    override val groupId: Int get() {
        return H6()
    }

    override val isCancelled: Boolean get() {
        return D9()
    }

    override fun isQueued(): Boolean {
        return f5()
    }

    override fun setCancelled(v: Boolean?) {
        setFlagged(v)
    }

    override val progress: Int? get() {
        return Y2()
    }

    /**
     * Total bytes are kept in the updatedAt column; null is stored as null.
     */
    override fun setTotalBytes(v: Long?) {
        setUpdatedAtValue(v)
    }

    override fun getRetryCount(): Int? {
        return C9()
    }

    override fun isPending(): Boolean? {
        return z8()
    }

    override fun getSpeed(): Int {
        return P3()
    }

    override fun setFileName(v: String) {
        setDescriptionValue(v)
    }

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

    open fun setKindValue(v: String?) {
        kind = v
    }

    override fun U1(): Boolean {
        return favorite
    }

    open fun setLockedValue(v: Boolean) {
        locked = v
    }

    open fun setDescriptionValue(v: String?) {
        description = v
    }

    open fun setLevelValue(v: Int?) {
        level = v
    }

    open fun setUrlValue(v: String?) {
        url = v
    }

    override fun Y2(): Int? {
        return count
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

    open fun setHiddenValue(v: Boolean) {
        hidden = v
    }

    open fun setCountValue(v: Int?) {
        count = v
    }

    override fun c6(): Long? {
        return updatedAt
    }

    override fun c9(): String? {
        return description
    }

    open fun setRankValue(v: Int) {
        rank = v
    }

    override fun da(): String? {
        return summary
    }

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
        return url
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

    open fun getCode(): String? {
        return code
    }

    open fun getUrlValue(): String? {
        return url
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

    open fun getDescriptionValue(): String? {
        return description
    }

    open fun getSummaryValue(): String? {
        return summary
    }

    open fun getCountValue(): Int? {
        return count
    }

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

    open fun getUpdatedAtValue(): Long? {
        return updatedAt
    }

    open fun setFlaggedValue(value: Boolean?) {
        flagged = value
    }
}
