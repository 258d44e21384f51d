/*
 * A Realm record that backs a lesson by exposing its private columns through the Lesson interface.
 * Enum values are stored as their constant names and parsed back to null when the text names no
 * constant, and list columns are handed out as new lists. The properties at the end give each
 * stored column a property named after the column. Each getter calls an open accessor method, and
 * each setter writes the field, sometimes through a setter method. Many fields are reached under
 * two names, so a value written under one name, such as timeLimitAction, also shows up under
 * another, such as subtitle.
 */
package app.model

import app.lms.model.AttemptStatus
import app.lms.model.Availability
import app.lms.model.ContentType
import app.lms.model.CourseSettings
import app.lms.model.DetailsHolder
import app.lms.model.Grade
import app.lms.model.InteractionType
import app.lms.model.Lesson
import app.lms.model.QuestionEntry
import app.lms.model.Rendered
import app.lms.model.Rules
import app.lms.model.Summary
import app.lms.model.UnitType
import io.realm.RealmList
import io.realm.RealmObject
import app.model.UnitModel as CourseSettingsModel

open class ExamModel : RealmObject(), Lesson {

    /**
     * Read and written through getOrderRaw and setOrderRaw, which back the completionTimestamp
     * column.
     */
    override var order: Int? = null

    /**
     * Backs completionScore through getRatioValue and setRatioValue.
     */
    override var ratio: Float? = null
    /**
     * Read by isEnabledFlag and by getFlagOneRaw2, which backs mobileCompatible.
     */
    private var enabled: Boolean? = null
    /**
     * Cast to Rules for dates, and exposed uncast as the video column.
     */
    private var section: NestedHolder? = null

    /**
     * Exposed as groups and as questionsDecrypted; setItemsValue turns null into an empty list, so
     * the !! in questionsDecrypted has a list to return on this object.
     */
    private var items: RealmList<Question2> = RealmList()

    /**
     * Exposed as children and as questionsPlaintext, with the same null-to-empty rule in
     * setAnswersValue.
     */
    private var answers: RealmList<Question2> = RealmList()

    /**
     * Cast to DetailsHolder for details, and exposed as extraParams.
     */
    private var unitRef: SectionRef? = null

    /**
     * Cast to Availability for schedule, and exposed as assignment.
     */
    private var typeRef: Resource? = null
    /**
     * Cast to Summary for summary, and exposed as ilt.
     */
    private var levelRef: SessionList? = null

    /**
     * Both isVisible and marketplaceCourse read this field.
     */
    private var checkedOne: Boolean? = null
    /**
     * Both isLocked and requiresInitialization read this field.
     */
    private var checkedTwo: Boolean? = null

    override var id: Int = 0

    /**
     * Reached only through dataInternal; no interface member reads it.
     */
    private var storedName: String? = null
    /**
     * Holds a UnitType name for requirements; setRequirements, setNoteRaw and the typeInternal
     * setter write it.
     */
    private var code: String? = null
    /**
     * Holds an AttemptStatus name for statusValue; setStatus writes a constant name, while
     * typeActual writes any text.
     */
    private var status: String? = null

    /**
     * Shared by isHidden and hasBeenShuffled.
     */
    private var active: Boolean = false

    /**
     * Shared by descriptionText and completionDate.
     */
    private var body: String? = null
    /**
     * Also the timeLimitAction column, so writing either one changes the other.
     */
    override var subtitle: String? = null
    /**
     * Read by name, as empty text when null, and by description.
     */
    private var title: String? = null
    /**
     * Read by notes and getDescriptionValue, and written by setNote and setDescriptionValue.
     */
    private var note: String? = null
    /**
     * Shared by footer and the questions column.
     */
    private var link: String? = null
    /**
     * Shared by slug and the file column.
     */
    private var url: String? = null
    /**
     * Holds an InteractionType name for policyValue, and is written as the completion column.
     */
    private var interaction: String? = null
    /**
     * Holds a ContentType name for type; setType, setTokenRaw and completionStatus write it.
     */
    private var contentType: String? = null

    /**
     * Both total and maxTimeAllowed read this field.
     */
    private var maxScore: Int? = null
    /**
     * Both index and unitContentId read this field.
     */
    private var minScore: Int? = null
    /**
     * Both duration and completionThreshold read this field.
     */
    private var attempts: Int? = null
    /**
     * Both count and attemptsSoFar read and write this field.
     */
    private var rank: Int? = null
    /**
     * Both sequence and the temporary column read this field.
     */
    private var weight: Int? = null
    /**
     * Also the dividerId column.
     */
    override var limit: Int? = null

    /**
     * Cast to Grade for policy, and exposed as delayAvailability.
     */
    private var setting: Completion? = null
    /**
     * Cast to CourseSettings for settings, and exposed as options.
     */
    private var kind: CourseSettingsModel? = null
    /**
     * Cast to Rendered for rules, and exposed as compatibility.
     */
    private var mode: Label? = null

    /**
     * The five flags map in order: flagOne to isPublished and sequental, flagTwo to isFree and
     * divider, flagThree to isFinal and offlineCompatible, flagFour to isOptional and sample, and
     * flagFive to isMandatory and alwaysRequiresInitialization.
     */
    private var flagOne: Boolean? = null
    private var flagTwo: Boolean? = null
    private var flagThree: Boolean? = null
    private var flagFour: Boolean? = null
    private var flagFive: Boolean? = null

    // The name column: the proxy reads it through getTitleValue and writes it through setTitleRaw.
    override val name: String get() {
        return getTitleValue().orEmpty()
    }

    fun setName(value: String?) {
        setTitleRaw(value)
    }

    override val schedule: Availability? get() {
        return typeRef as? Availability
    }

    override val groups: List<QuestionEntry> get() {
        // Casts each element to QuestionEntry into a new list, so changing the result leaves the
        // column alone.
        return items.map { it as QuestionEntry }.toList()
    }

    fun setGroups(list: List<QuestionEntry>) {
        // Clearing first makes this a replace; the casts run after the clear, so an element that
        // is not a Question2 throws ClassCastException with the column already empty.
        items.clear()
        items.addAll(list.map { it as Question2 })
    }

    override val children: List<QuestionEntry> get() {
        return answers.map { it as QuestionEntry }.toList()
    }

    override val isLocked: Boolean? get() {
        return checkedTwo
    }

    override val isVisible: Boolean? get() {
        return checkedOne
    }

    override val settings: CourseSettings? get() {
        return (kind as? CourseSettings)
    }

    override val requirements: UnitType? get() {
        // A null code is parsed as empty text; empty, "null" or unknown names make valueOf throw,
        // and runCatching turns that into null, so setRequirements(null) reads back as null.
        return runCatching { UnitType.valueOf(code.orEmpty()) }.getOrNull()
    }

    // Stored as the enum's name; a null value is stored as "null".
    fun setRequirements(value: UnitType?) {
        code = value.toString()
    }

    override var descriptionText: String? get() {
        return body
    }

    set(value) {
        body = value
    }

    override val description: String? get() {
        return title
    }

    override val notes: String? get() {
        return note
    }

    fun setNote(value: String?) {
        note = value
    }

    override val footer: String? get() {
        return link
    }

    override val slug: String? get() {
        return url
    }

    override val index: Int? get() {
        return minScore
    }

    override val total: Int? get() {
        return maxScore
    }

    override val duration: Int? get() {
        return attempts
    }

    override val sequence: Int? get() {
        return weight
    }

    override var count: Int? get() {
        return rank
    }

    set(value) {
        rank = value
    }

    override val policy: Grade? get() {
        return setting as? Grade
    }

    override val rules: Rendered? get() {
        return mode as? Rendered
    }

    override val dates: Rules? get() {
        return section as? Rules
    }

    override val isEnabledFlag: Boolean? get() {
        return enabled
    }

    override val statusValue: AttemptStatus? get() {
        // Same parse as requirements, so text written through typeActual that names no
        // AttemptStatus reads as null.
        return runCatching { AttemptStatus.valueOf(status.orEmpty()) }.getOrNull()
    }

    override val details: DetailsHolder? get() {
        return unitRef as? DetailsHolder
    }

    override val summary: Summary? get() {
        return levelRef as? Summary
    }

    override val policyValue: InteractionType? get() {
        // Parses interaction, which the completion column writes with any text.
        return runCatching { InteractionType.valueOf(interaction.orEmpty()) }.getOrNull()
    }

    override var isHidden: Boolean get() {
        return active
    }

    set(value) {
        active = value
    }

    override val type: ContentType? get() {
        // Parses contentType, which completionStatus and setTokenRaw also write without checking.
        return runCatching { ContentType.valueOf(contentType.orEmpty()) }.getOrNull()
    }

    // Stored as the enum's name; a null value is stored as "null".
    fun setType(value: ContentType?) {
        contentType = value.toString()
    }

    override val isPublished: Boolean? get() {
        return flagOne
    }

    override val isFree: Boolean? get() {
        return flagTwo
    }

    override val isFinal: Boolean? get() {
        return flagThree
    }

    override val isOptional: Boolean? get() {
        return flagFour
    }

    override val isMandatory: Boolean? get() {
        return flagFive
    }

    open fun getTitleValue(): String? {
        return title
    }

    open fun setTitleRaw(value: String?) {
        title = value
    }

    open fun setNoteRaw(value: String?) {
        // Writes code, the column that requirements parses, not note.
        code = value
    }

    // Stored as the constant's name, which statusValue parses back; null clears it.
    override fun setStatus(attemptStatus: AttemptStatus?) {
        status = attemptStatus?.name
    }

    open fun getStatusRaw(): String? {
        return status
    }

    open fun getItemsValue(): RealmList<Question2>? {
        return items
    }

    open fun setItemsValue(value: RealmList<Question2>?) {
        items = value ?: RealmList()
    }

    open fun isActiveValue(): Boolean {
        return active
    }

    open fun setActiveValue(value: Boolean) {
        active = value
    }

    open fun getCodeValue(): String? {
        return code
    }

    open fun getKindValue(): CourseSettingsModel? {
        return kind
    }

    open fun getFlagOneRef(): Boolean? {
        return flagOne
    }

    open fun getKindRaw(): String? {
        // Returns interaction, the column behind policyValue.
        return interaction
    }

    open fun getFlagOneRaw2(): Boolean? {
        return enabled
    }

    open fun getFlagThreeRaw(): Boolean? {
        return flagThree
    }

    open fun getDescriptionValue(): String? {
        return note
    }

    open fun setDescriptionValue(value: String?) {
        note = value
    }

    open fun getSectionAlias(): Label? {
        return mode
    }

    open fun getMaxScoreRaw(): Int? {
        return maxScore
    }

    open fun getSubtitleValue(): String? {
        return subtitle
    }

    open fun getAttemptsRef(): Int? {
        return attempts
    }

    open fun getMinScoreRaw(): Int? {
        return minScore
    }

    open fun getAttemptsRaw(): Int? {
        // Returns weight, not attempts.
        return weight
    }

    open fun getFlagTwoRaw(): Boolean? {
        return flagTwo
    }

    open fun getScoreRaw(): Int? {
        return limit
    }

    open fun getKindRef(): Completion? {
        return setting
    }

    open fun getFlagFourRaw(): Boolean? {
        return flagFour
    }

    open fun getLabelRaw(): String? {
        return storedName
    }

    open fun getTokenRaw(): String? {
        return contentType
    }

    open fun setTokenRaw(value: String?) {
        contentType = value
    }

    open fun getBodyRaw(): String? {
        return body
    }

    open fun setBodyRaw(value: String?) {
        body = value
    }

    open fun getOrderRaw(): Int? {
        return order
    }

    open fun setOrderRaw(value: Int?) {
        order = value
    }

    open fun getRatioValue(): Float? {
        return ratio
    }

    open fun setRatioValue(value: Float?) {
        ratio = value
    }

    open fun getRankRaw2(): Int? {
        return rank
    }

    open fun setRankRaw2(value: Int?) {
        rank = value
    }

    open fun getSubtitleRaw(): String? {
        // Returns link, not subtitle.
        return link
    }

    open fun getFlagTwoRef(): Boolean? {
        return checkedOne
    }

    open fun getUrlRaw(): String? {
        return url
    }

    open fun getSectionValue(): NestedHolder? {
        return section
    }

    open fun getAnswersValue(): RealmList<Question2>? {
        return answers
    }

    open fun setAnswersValue(value: RealmList<Question2>?) {
        answers = value ?: RealmList()
    }

    open fun getIdValue(): Int {
        return id
    }

    open fun getUnitRefValue(): SectionRef? {
        return unitRef
    }

    open fun getLevelValue(): Resource? {
        return typeRef
    }

    open fun getLevelRef(): SessionList? {
        return levelRef
    }

    open fun getFlagThreeRef(): Boolean? {
        return checkedTwo
    }

    open fun getFlagFourRef(): Boolean? {
        // Returns flagFive, the field behind isMandatory.
        return flagFive
    }

    // The CourseUnitDb columns under the names ModelMapper uses (column in the comment). Reads go
    // through the getters that the proxy overrides; writes fill the fields of an unmanaged copy.

    /** _questionsDecrypted */
    open var questionsDecrypted: List<Question2>
        get() = getItemsValue()!!
        set(value) {
            // Copies the given list into a new RealmList before storing it.
            setItemsValue(RealmList<Question2>().apply { addAll(value) })
        }

    /** questions_plaintext */
    open val questionsPlaintext: RealmList<Question2> get() = getAnswersValue()!!

    /** typeInternal */
    open var typeInternal: String?
        get() = getCodeValue()
        set(value) {
            // Goes through setNoteRaw, so typeInternal and requirements share one field.
            setNoteRaw(value)
        }

    /** typeActual */
    open var typeActual: String?
        get() = getStatusRaw()
        set(value) {
            // Writes status directly, skipping the name conversion that setStatus applies.
            status = value
        }

    /** hasBeenShuffled */
    open var hasBeenShuffled: Boolean
        get() = isActiveValue()
        set(value) {
            setActiveValue(value)
        }

    /** options */
    open var options: CourseSettingsModel?
        get() = getKindValue()
        set(value) {
            kind = value
        }

    /** sequental */
    open var sequental: Boolean?
        get() = getFlagOneRef()
        set(value) {
            flagOne = value
        }

    /** completion */
    open var completion: String?
        get() = getKindRaw()
        set(value) {
            interaction = value
        }

    /** mobile_compatible */
    open var mobileCompatible: Boolean?
        get() = getFlagOneRaw2()
        set(value) {
            enabled = value
        }

    /** offline_compatible */
    open var offlineCompatible: Boolean?
        get() = getFlagThreeRaw()
        set(value) {
            flagThree = value
        }

    /** compatibility */
    open var compatibility: Label?
        get() = getSectionAlias()
        set(value) {
            mode = value
        }

    /** maxtimeallowed */
    open var maxTimeAllowed: Int?
        get() = getMaxScoreRaw()
        set(value) {
            maxScore = value
        }

    /** timelimitaction */
    open var timeLimitAction: String?
        get() = getSubtitleValue()
        set(value) {
            subtitle = value
        }

    /** completion_threshold */
    open var completionThreshold: Int?
        get() = getAttemptsRef()
        set(value) {
            attempts = value
        }

    /** unit_content_id */
    open var unitContentId: Int?
        get() = getMinScoreRaw()
        set(value) {
            minScore = value
        }

    /** temporary */
    open var temporary: Int?
        get() = getAttemptsRaw()
        set(value) {
            weight = value
        }

    /** divider */
    open var divider: Boolean?
        get() = getFlagTwoRaw()
        set(value) {
            flagTwo = value
        }

    /** divider_id */
    open var dividerId: Int?
        get() = getScoreRaw()
        set(value) {
            limit = value
        }

    /** delay_availability */
    open var delayAvailability: Completion?
        get() = getKindRef()
        set(value) {
            setting = value
        }

    /** sample */
    open var sample: Boolean?
        get() = getFlagFourRaw()
        set(value) {
            flagFour = value
        }

    /** dataInternal */
    open var dataInternal: String?
        get() = getLabelRaw()
        set(value) {
            storedName = value
        }

    /** completion_status */
    open var completionStatus: String?
        get() = getTokenRaw()
        set(value) {
            // Writes through setTokenRaw, the same field that setType fills and type parses.
            setTokenRaw(value)
        }

    /** completion_date */
    open var completionDate: String?
        get() = getBodyRaw()
        set(value) {
            setBodyRaw(value)
        }

    /** completion_timestamp */
    open var completionTimestamp: Int?
        get() = getOrderRaw()
        set(value) {
            setOrderRaw(value)
        }

    /** completion_score */
    open var completionScore: Float?
        get() = getRatioValue()
        set(value) {
            setRatioValue(value)
        }

    /** attempts_so_far */
    open var attemptsSoFar: Int?
        get() = getRankRaw2()
        set(value) {
            // Writes rank, which count also reads and writes.
            setRankRaw2(value)
        }

    /** questions */
    open var questions: String?
        get() = getSubtitleRaw()
        set(value) {
            // Writes link, so footer returns the same text.
            link = value
        }

    /** marketplace_course */
    open var marketplaceCourse: Boolean?
        get() = getFlagTwoRef()
        set(value) {
            checkedOne = value
        }

    /** file */
    open var file: String?
        get() = getUrlRaw()
        set(value) {
            url = value
        }

    /** video */
    open var video: NestedHolder?
        get() = getSectionValue()
        set(value) {
            section = value
        }

    /** extra_params */
    open var extraParams: SectionRef?
        get() = getUnitRefValue()
        set(value) {
            unitRef = value
        }

    /** assignment */
    open var assignment: Resource?
        get() = getLevelValue()
        set(value) {
            typeRef = value
        }

    /** ilt */
    open var ilt: SessionList?
        get() = getLevelRef()
        set(value) {
            levelRef = value
        }

    /** requires_initialization */
    open var requiresInitialization: Boolean?
        get() = getFlagThreeRef()
        set(value) {
            checkedTwo = value
        }

    /** always_requires_initialization */
    open var alwaysRequiresInitialization: Boolean?
        get() = getFlagFourRef()
        set(value) {
            // Writes flagFive, which isMandatory returns.
            flagFive = value
        }
}
