/*
 * Stores a unit's settings as a Realm object whose columns are all nullable, and exposes them as
 * CourseSettings. Each CourseSettings property calls one c4_2 accessor, and each accessor returns
 * one field. The open helper getters further down return the same fields a second time. The
 * mapping seldom follows the names: isPaid reads mandatoryFlag, name reads storedCategory and
 * slugText reads title, so a property's field has to be looked up through its accessor. Two string
 * columns are parsed into enums, and accessRule exposes the linked Video as a Group2. The class
 * declares no setters, so values go into the @JvmField fields.
 */
package app.model

import app.lms.model.CourseSettings
import app.lms.model.Group2
import app.lms.model.ReleaseRule
import app.lms.model.Trigger
import io.realm.RealmObject
import io.realm.c4_2
import io.realm.internal.RealmObjectProxy

open class UnitModel : RealmObject(), CourseSettings, c4_2 {
    @JvmField
    var activeFlag: Boolean? = null
    @JvmField
    var archivedFlag: Boolean? = null
    @JvmField
    var attempts: Int? = null
    @JvmField
    var bodyText: String? = null
    @JvmField
    var bookmarkedFlag: Boolean? = null
    @JvmField
    var caption: String? = null
    /**
     * Holds the value that name and getCategoryValue report; category reads note instead.
     */
    @JvmField
    var storedCategory: String? = null
    @JvmField
    var code: String? = null
    @JvmField
    var doneFlag: Boolean? = null
    @JvmField
    var storedDuration: Int? = null
    @JvmField
    var enabledFlag: Boolean? = null
    @JvmField
    var footer: String? = null
    @JvmField
    var hasAudio: Boolean? = null
    @JvmField
    var hint: String? = null
    @JvmField
    var imageUrl: String? = null
    @JvmField
    var index: Int? = null
    @JvmField
    var link: String? = null
    @JvmField
    var lockedFlag: Boolean? = null
    @JvmField
    var mandatoryFlag: Boolean? = null
    @JvmField
    var maxScore: Int? = null
    @JvmField
    var storedMinScore: Int? = null
    @JvmField
    var note: String? = null
    @JvmField
    var passedFlag: Boolean? = null
    @JvmField
    var previewFlag: Boolean? = null
    @JvmField
    var publishedFlag: Boolean? = null
    @JvmField
    var rank: Int? = null
    @JvmField
    var rawStatus: String? = null
    @JvmField
    var ratedFlag: Boolean? = null
    @JvmField
    var repeatFlag: Boolean? = null
    @JvmField
    var reviewFlag: Boolean? = null
    @JvmField
    var sharedFlag: Boolean? = null
    @JvmField
    var slug: String? = null
    @JvmField
    var sortIndex: Int? = null
    @JvmField
    var startFlag: Boolean? = null
    /**
     * Holds a linked Video, which accessRule and getStatusObject return.
     */
    @JvmField
    var status: Video? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var unlockedFlag: Boolean? = null
    @JvmField
    var visibleFlag: Boolean? = null
    @JvmField
    var weight: Int? = null

    override val minScore: Int? get() {
        return S3()
    }

    /**
     * Reads archivedFlag through R3.
     */
    override val isExpired: Boolean? get() {
        return R3()
    }

    override val duration: Int? get() {
        return y2()
    }

    /**
     * Video implements Group2, so this gives null only when status is null.
     */
    override val accessRule: Group2? get() {
        return (g5() as? Group2)
    }

    /**
     * Reads subtitle through C2.
     */
    override val timezone: String? get() {
        return C2()
    }

    /**
     * Reads reviewFlag through W4.
     */
    override val isGraded: Boolean? get() {
        return W4()
    }

    // Unknown or missing stored values map to null
    override val completionRule: ReleaseRule? get() {
        // Parses the code column with an exact, case-sensitive valueOf, so code must hold a
        // ReleaseRule constant name exactly.
        return try {
            ReleaseRule.valueOf(z2() ?: "")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reads bodyText through X7.
     */
    override val instructor: String? get() {
        return X7()
    }

    /**
     * Reads hint through S1.
     */
    override val location: String? get() {
        return S1()
    }

    /**
     * Reads enabledFlag through Ca.
     */
    override val isRequired: Boolean? get() {
        return Ca()
    }

    /**
     * Reads publishedFlag through Ma.
     */
    override val isPublic: Boolean? get() {
        return Ma()
    }

    /**
     * Reads mandatoryFlag through I3.
     */
    override val isPaid: Boolean? get() {
        return I3()
    }
    /**
     * Returns the same value as isPaid, so it also reads mandatoryFlag.
     */
    open fun isMandatory(): Boolean? = isPaid

    /**
     * Reads attempts through R2.
     */
    override val maxAttempts: Int? get() {
        return R2()
    }

    /**
     * Reads passedFlag through D8.
     */
    override val isArchived: Boolean? get() {
        return D8()
    }

    /**
     * Reads rank through B9.
     */
    override val rating: Int? get() {
        return B9()
    }

    /**
     * Reads visibleFlag through M9.
     */
    override val isLocked: Boolean? get() {
        return M9()
    }

    /**
     * Reads storedCategory through M6.
     */
    override val name: String? get() {
        return M6()
    }

    /**
     * Reads maxScore through F4.
     */
    override val maxSize: Int? get() {
        return F4()
    }

    /**
     * Reads footer through ta.
     */
    override val language: String? get() {
        return ta()
    }

    // Unknown or missing stored values map to null
    override val releaseTrigger: Trigger? get() {
        // Parses rawStatus under the same exact-name rule that completionRule applies to code.
        return try {
            Trigger.valueOf(p3() ?: "")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reads title through f(); the code column feeds completionRule instead.
     */
    override val slugText: String? get() {
        return f()
    }

    /**
     * Reads caption through v2.
     */
    override val notes: String? get() {
        return v2()
    }

    /**
     * Reads note through g6.
     */
    override val category: String? get() {
        return g6()
    }

    /**
     * Reads sortIndex through V9.
     */
    override val capacity: Int? get() {
        return V9()
    }

    /**
     * Reads lockedFlag through l2.
     */
    override val isApproved: Boolean? get() {
        return l2()
    }

    /**
     * Reads index through J2.
     */
    override val passScore: Int? get() {
        return J2()
    }

    /**
     * Reads hasAudio through Ka.
     */
    override val isNew: Boolean? get() {
        return Ka()
    }

    /**
     * Reads repeatFlag through w2.
     */
    override val isHidden: Boolean? get() {
        return w2()
    }

    /**
     * Reads link through a2.
     */
    override val startDate: String? get() {
        return a2()
    }

    /**
     * Reads activeFlag through B7.
     */
    override val isEnrolled: Boolean? get() {
        return B7()
    }

    /**
     * Reads ratedFlag through b9.
     */
    override val isSuspended: Boolean? get() {
        return b9()
    }

    /**
     * Reads previewFlag through e7.
     */
    override val isTrial: Boolean? get() {
        return e7()
    }

    /**
     * Reads doneFlag through I9.
     */
    override val isFeatured: Boolean? get() {
        return I9()
    }

    /**
     * Reads unlockedFlag through V5.
     */
    override val isDraft: Boolean? get() {
        return V5()
    }

    /**
     * Reads sharedFlag through H7.
     */
    override val isOpen: Boolean? get() {
        return H7()
    }

    /**
     * Reads slug through J9.
     */
    override val currency: String? get() {
        return J9()
    }

    /**
     * Reads startFlag through n2.
     */
    override val isCertified: Boolean? get() {
        return n2()
    }

    /**
     * Reads bookmarkedFlag through z4.
     */
    override val isSelfPaced: Boolean? get() {
        return z4()
    }

    /**
     * Reads weight through g3.
     */
    override val orderIndex: Int? get() {
        return g3()
    }

    /**
     * Reads imageUrl through k0.
     */
    override val endDate: String? get() {
        return k0()
    }

    override fun B7(): Boolean? {
        return activeFlag
    }

    override fun B9(): Int? {
        return rank
    }

    override fun C2(): String? {
        return subtitle
    }

    override fun Ca(): Boolean? {
        return enabledFlag
    }

    override fun D8(): Boolean? {
        return passedFlag
    }

    override fun F4(): Int? {
        return maxScore
    }

    override fun H7(): Boolean? {
        return sharedFlag
    }

    override fun I3(): Boolean? {
        return mandatoryFlag
    }

    override fun I9(): Boolean? {
        return doneFlag
    }

    override fun J2(): Int? {
        return index
    }

    override fun J9(): String? {
        return slug
    }

    override fun Ka(): Boolean? {
        return hasAudio
    }

    override fun M6(): String? {
        return storedCategory
    }

    override fun M9(): Boolean? {
        return visibleFlag
    }

    override fun Ma(): Boolean? {
        return publishedFlag
    }

    override fun R2(): Int? {
        return attempts
    }

    override fun R3(): Boolean? {
        return archivedFlag
    }

    override fun S1(): String? {
        return hint
    }

    override fun S3(): Int? {
        return storedMinScore
    }

    override fun V5(): Boolean? {
        return unlockedFlag
    }

    override fun V9(): Int? {
        return sortIndex
    }

    override fun W4(): Boolean? {
        return reviewFlag
    }

    override fun X7(): String? {
        return bodyText
    }

    override fun a2(): String? {
        return link
    }

    override fun b9(): Boolean? {
        return ratedFlag
    }

    override fun e7(): Boolean? {
        return previewFlag
    }

    override fun f(): String? {
        return title
    }

    override fun g3(): Int? {
        return weight
    }

    override fun g5(): Video? {
        return status
    }

    override fun g6(): String? {
        return note
    }

    override fun k0(): String? {
        return imageUrl
    }

    override fun l2(): Boolean? {
        return lockedFlag
    }

    override fun n2(): Boolean? {
        return startFlag
    }

    override fun p3(): String? {
        return rawStatus
    }

    override fun ta(): String? {
        return footer
    }

    override fun v2(): String? {
        return caption
    }

    override fun w2(): Boolean? {
        return repeatFlag
    }

    override fun y2(): Int? {
        return storedDuration
    }

    override fun z2(): String? {
        return code
    }

    override fun z4(): Boolean? {
        return bookmarkedFlag
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }

    open fun hasAudioFlag(): Boolean? {
        return hasAudio
    }

    open fun getWeightValue(): Int? {
        return weight
    }

    open fun getLinkValue(): String? {
        return link
    }

    open fun isEnabledValue(): Boolean? {
        return enabledFlag
    }

    open fun isVisibleFlag(): Boolean? {
        return visibleFlag
    }

    open fun getMaxScoreValue(): Int? {
        return maxScore
    }

    open fun isPreviewFlag(): Boolean? {
        return previewFlag
    }

    open fun isRatedFlag(): Boolean? {
        return ratedFlag
    }

    open fun isBookmarked(): Boolean? {
        return bookmarkedFlag
    }

    open fun getRankValueIndex(): Int? {
        return rank
    }

    open fun getCaptionValue(): String? {
        return caption
    }

    open fun isActiveValue(): Boolean? {
        return activeFlag
    }

    open fun getFooterValue(): String? {
        return footer
    }

    open fun isRepeatFlag(): Boolean? {
        return repeatFlag
    }

    open fun isDoneFlag(): Boolean? {
        return doneFlag
    }

    open fun getIndexValue(): Int? {
        return index
    }

    open fun isPublished(): Boolean? {
        return publishedFlag
    }

    open fun getSubtitleValue(): String? {
        return subtitle
    }

    open fun getSortIndexValue(): Int? {
        return sortIndex
    }

    open fun isArchived2(): Boolean? {
        return archivedFlag
    }

    /**
     * Returns storedMinScore, the same field as minScore, while getSortIndexValue returns
     * sortIndex.
     */
    open fun getSortIndexNumber(): Int? {
        return storedMinScore
    }

    open fun isSharedFlag(): Boolean? {
        return sharedFlag
    }

    open fun getImageUrlValue(): String? {
        return imageUrl
    }

    open fun getSlugValue(): String? {
        return slug
    }

    open fun isPassedFlag(): Boolean? {
        return passedFlag
    }

    open fun isUnlockedFlag(): Boolean? {
        return unlockedFlag
    }

    open fun getCodeValue(): String? {
        return code
    }

    open fun getDurationNumber(): Int? {
        return storedDuration
    }

    open fun getCategoryValue(): String? {
        return storedCategory
    }

    /**
     * Returns title, the same field as slugText, while getCodeValue returns code.
     */
    open fun getCodeRaw(): String? {
        return title
    }

    /**
     * Returns mandatoryFlag, the same field as isPaid, while isEnabledValue returns enabledFlag.
     */
    open fun isEnabledFlag(): Boolean? {
        return mandatoryFlag
    }

    open fun getNoteValue(): String? {
        return note
    }

    open fun getBodyTextValue(): String? {
        return bodyText
    }

    /**
     * Returns reviewFlag, the same field as isGraded, while isDoneFlag returns doneFlag.
     */
    open fun isDoneFlagValue(): Boolean? {
        return reviewFlag
    }

    /**
     * Returns attempts, the same field as maxAttempts, while getWeightValue returns weight.
     */
    open fun getWeightIndex(): Int? {
        return attempts
    }

    /**
     * Returns the unparsed releaseTrigger column, including strings that releaseTrigger reads as
     * null.
     */
    open fun getRawStatus(): String? {
        return rawStatus
    }

    /**
     * Returns lockedFlag, the same field as isApproved, while isRatedFlag returns ratedFlag.
     */
    open fun isRatedValue(): Boolean? {
        return lockedFlag
    }

    open fun getStatusObject(): Video? {
        return status
    }

    open fun getHintValue(): String? {
        return hint
    }
}
