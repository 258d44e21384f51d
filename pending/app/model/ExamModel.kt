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

    private var order: Int? = null

    private var ratio: Float? = null
    private var enabled: Boolean? = null
    private var section: NestedHolder? = null

    private var items: RealmList<Question2> = RealmList()

    private var answers: RealmList<Question2> = RealmList()

    private var unitRef: SectionRef? = null

    private var typeRef: Resource? = null
    private var levelRef: SessionList? = null

    private var checkedOne: Boolean? = null
    private var checkedTwo: Boolean? = null

    private var id: Int = 0

    private var name: String? = null
    private var code: String? = null
    private var status: String? = null

    private var active: Boolean = false

    private var body: String? = null
    private var subtitle: String? = null
    private var title: String? = null
    private var note: String? = null
    private var link: String? = null
    private var url: String? = null
    private var interaction: String? = null
    private var contentType: String? = null

    private var maxScore: Int? = null
    private var minScore: Int? = null
    private var attempts: Int? = null
    private var rank: Int? = null
    private var weight: Int? = null
    private var limit: Int? = null

    private var setting: Completion? = null
    private var kind: CourseSettingsModel? = null
    private var mode: Label? = null

    private var flagOne: Boolean? = null
    private var flagTwo: Boolean? = null
    private var flagThree: Boolean? = null
    private var flagFour: Boolean? = null
    private var flagFive: Boolean? = null

    override fun getId(): Int {
        return id
    }

    override fun getName(): String? {
        return name
    }

    fun setName(value: String?) {
        name = value
    }

    /**
     * Schedule comes from typeRef; null if unset or not an Availability.
     */
    override fun getSchedule(): Availability? {
        return typeRef as? Availability
    }

    override fun getGroups(): List<QuestionEntry> {
        // Returns a detached copy, so changing it leaves items unchanged.
        return items.map { it as QuestionEntry }.toList()
    }

    /**
     * Every element must be a Question2; another QuestionEntry throws during the cast, after items
     * has already been cleared.
     */
    fun setGroups(list: List<QuestionEntry>) {
        items.clear()
        items.addAll(list.map { it as Question2 })
    }

    /**
     * Reads answers, a list separate from items; getGroups and setGroups never touch it.
     */
    override fun getChildren(): List<QuestionEntry> {
        return answers.map { it as QuestionEntry }.toList()
    }

    /**
     * Locked state is checkedTwo, not checkedOne.
     */
    override fun getIsLocked(): Boolean? {
        return checkedTwo
    }

    override fun getCheckedOne(): Boolean? {
        return checkedOne
    }

    /**
     * Null when kind is unset or not a CourseSettings.
     */
    override fun getKindOrNull(): CourseSettings? {
        return (kind as? CourseSettings)
    }

    /**
     * Read from code. A stored "null" or any name with no UnitType constant fails valueOf and
     * returns null, so setRequirements(null) reads back as null.
     */
    override fun getRequirements(): UnitType? {
        return runCatching { UnitType.valueOf(code.orEmpty()) }.getOrNull()
    }

    // Stored as the enum's name; a null value is stored as "null".
    fun setRequirements(value: UnitType?) {
        code = value.toString()
    }

    override fun getDescriptionText(): String? {
        return body
    }

    override fun setDescriptionText(value: String?) {
        body = value
    }

    override fun getSubtitle(): String? {
        return subtitle
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getNote(): String? {
        return note
    }

    fun setNote(value: String?) {
        note = value
    }

    override fun getLink(): String? {
        return link
    }

    override fun getUrl(): String? {
        return url
    }

    override fun getMinScore(): Int? {
        return minScore
    }

    override fun getMaxScore(): Int? {
        return maxScore
    }

    override fun getAttempts(): Int? {
        return attempts
    }

    override fun getWeight(): Int? {
        return weight
    }

    override fun getLimit(): Int? {
        return limit
    }

    override fun getRank(): Int? {
        return rank
    }

    override fun setRank(value: Int?) {
        rank = value
    }

    /**
     * Policy reads the Completion in setting; getPolicyValue parses interaction instead.
     */
    override fun getPolicy(): Grade? {
        return setting as? Grade
    }

    override fun getRendering(): Rendered? {
        return mode as? Rendered
    }

    override fun getRules(): Rules? {
        return section as? Rules
    }

    override fun getOrder(): Int? {
        return order
    }

    override fun setOrder(value: Int?) {
        order = value
    }

    override fun getRatio(): Float? {
        return ratio
    }

    override fun setRatio(value: Float?) {
        ratio = value
    }

    override fun getEnabled(): Boolean? {
        return enabled
    }

    /**
     * Unset or unmatched status text yields null rather than an exception.
     */
    override fun getStatusValue(): AttemptStatus? {
        return runCatching { AttemptStatus.valueOf(status.orEmpty()) }.getOrNull()
    }

    /**
     * Null when unitRef is unset or not a DetailsHolder.
     */
    override fun getDetails(): DetailsHolder? {
        return unitRef as? DetailsHolder
    }

    /**
     * Null when levelRef is unset or not a Summary.
     */
    override fun getSummary(): Summary? {
        return levelRef as? Summary
    }

    /**
     * Unset or unmatched interaction text yields null rather than an exception.
     */
    override fun getPolicyValue(): InteractionType? {
        return runCatching { InteractionType.valueOf(interaction.orEmpty()) }.getOrNull()
    }

    /**
     * Hidden is backed by active, so true here means hidden.
     */
    override fun isHidden(): Boolean {
        return active
    }

    override fun setHidden(value: Boolean) {
        active = value
    }

    /**
     * Same rule as getRequirements: an unset, "null" or unknown contentType gives null.
     */
    override fun getType(): ContentType? {
        return runCatching { ContentType.valueOf(contentType.orEmpty()) }.getOrNull()
    }

    // Stored as the enum's name; a null value is stored as "null".
    override fun setType(value: ContentType?) {
        contentType = value.toString()
    }

    override fun getFlagOne(): Boolean? {
        return flagOne
    }

    override fun getFlagTwo(): Boolean? {
        return flagTwo
    }

    override fun getFlagThree(): Boolean? {
        return flagThree
    }

    override fun getFlagFour(): Boolean? {
        return flagFour
    }

    override fun getFlagFive(): Boolean? {
        return flagFive
    }

    open fun getTitleValue(): String? {
        return title
    }

    open fun setTitleRaw(value: String?) {
        title = value
    }

    open fun setNoteRaw(value: String?) {
        code = value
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
        return name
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
        return flagFive
    }
}
