/*
 * Holds one course unit as parsed by Moshi and presents it through the Lesson interface. Nested
 * objects sit in fields of concrete JSON types. @Transient properties expose them as model
 * interfaces through safe casts, which yield null when the field is null or does not implement the
 * interface. The Lesson members at the end are mostly read-only views over those fields. order,
 * count, ratio, descriptionText and setStatus write through to them, while isHidden and type live
 * only on the instance.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.AttemptStatus
import app.lms.model.ContentType
import app.lms.model.Rendered
import app.lms.model.Availability
import app.lms.model.CourseSettings
import app.lms.model.DetailsHolder
import app.lms.model.Grade
import app.lms.model.InteractionType
import app.lms.model.Lesson
import app.lms.model.Rules
import app.lms.model.Summary
import app.lms.model.Unit
import model.UnitData
import app.lms.model.UnitType
import model.MediaVideo as UnitVideo

@JsonClass(generateAdapter = true)
class CourseUnitJson : Lesson {
    override var id: Int = 0;

    override var name: String = "";

    /**
     * Stored under the JSON key type and read through requirements. The Lesson member named type
     * is a separate transient ContentType.
     */
    @Json(name = "type")
    var typeInternal: UnitType? = null;

    /**
     * Not serialized, and distinct from dataInternal, which carries the JSON data key as a string.
     */
    @Transient
    var data: UnitData? = null;

    @Transient
    var itemList: MutableList<Unit> = mutableListOf();

    @Transient
    var isSelected: Boolean = false;

    @Json(name = "options")
    var _options: UnitOptionsJson? = null;

    /**
     * Reads always come from _options, and the getter ignores the property's own backing field.
     */
    @Transient
    override var settings: CourseSettings? = null
        get() = _options as? CourseSettings

    var available: Boolean? = null;

    var displayMode: InteractionType? = null;

    var reviewable: Boolean? = null;

    var autoComplete: Boolean? = null;

    var sectionCode: String? = null;

    @Json(name = "compatibility")
    var _compatibility: UnitCompatibilityJson? = null;

    @Transient
    var compatibility: Rules? = null
        get() = _compatibility as? Rules

    var position: Int? = null;

    var url: String? = null;

    override var duration: Int? = null;

    var sortOrder: Int? = null;

    var minScore: Int? = null;

    var completed: Boolean? = null;

    var lengthSeconds: Int? = null;

    @Json(name = "delay_availability")
    var _delay_availability: UnitDelayAvailabilityJson? = null;

    @Transient
    var delayAvailability: Grade? = null
        get() = _delay_availability as? Grade

    var isPublic: Boolean? = null;

    override var subtitle: String? = null;

    /**
     * The JVM setter is renamed because the default setStatus(AttemptStatus?) would clash with the
     * setStatus override below. That override writes completion_status, not this field.
     */
    @set:JvmName("setStatusField")
    var status: AttemptStatus? = null;

    @Json(name = "data")
    var dataInternal: String? = null;

    var score: Int? = null;

    var progress: Float? = null;

    var maxScore: Int? = null;

    var summaryText: String? = null;

    var locked: Boolean? = null;

    var note: String? = null;

    @Json(name = "video")
    var _video: UnitVideoJson? = null;

    @Transient
    var video: UnitVideo? = null
        get() = _video as? UnitVideo

    /**
     * QuestionJson values are exposed unchanged as Unit through questions, groups and children.
     */
    @Json(name = "questions_plaintext")
    var _questions_plaintext: List<QuestionJson>? = null;

    // Rebuilt from the parsed questions on every read.
    @Transient
    var questions: List<Unit>? = null
        get() = _questions_plaintext?.map { it }?.toList()

    @Json(name = "extra_params")
    var _extra_params: ExtraParamsJson? = null;

    @Transient
    var extraParams: DetailsHolder? = null
        get() = _extra_params as? DetailsHolder

    @Json(name = "assignment")
    var _assignment: AssignmentJson? = null;

    @Transient
    var assignment: Availability? = null
        get() = _assignment as? Availability

    @Json(name = "ilt")
    var _ilt: ILTJson? = null;

    @Transient
    var ilt: Summary? = null
        get() = _ilt as? Summary

    var hasDiscussion: Boolean? = null;

    var isModuleVisible: Boolean? = null;

    // Keys the adapter reads and writes; the Lesson members below are read from them.

    var always_requires_initialization: Boolean? = null

    var attempts_so_far: Int? = null

    var completion: InteractionType? = null

    var completion_date: String? = null

    var completion_score: Float? = null

    var completion_status: AttemptStatus? = null

    var visible: Boolean? = null

    var enabled: Boolean? = null

    var pinned: Boolean? = null

    var maxAttempts: Int? = null

    /**
     * --- Lesson ---
     * Each member reads the key stored in the same CourseUnitDb column (see ExamModel).
     * isHidden and type have no key here and are kept on the instance only.
     */
    override var order: Int?
        get() = position
        set(value) {
            position = value
        }

    @Transient
    override var isHidden: Boolean = false

    @Transient
    override var type: ContentType? = null

    /**
     * count, ratio and descriptionText are write-through aliases. Setting ratio to 0.5f stores
     * 0.5f in completion_score, and a later read of ratio returns it.
     */
    override var count: Int?
        get() = attempts_so_far
        set(value) {
            attempts_so_far = value
        }

    override var ratio: Float?
        get() = completion_score
        set(value) {
            completion_score = value
        }

    override var descriptionText: String?
        get() = completion_date
        set(value) {
            completion_date = value
        }

    override val schedule: Availability? get() = assignment
    /**
     * Never null: a unit without questions_plaintext yields an empty list, so children is empty
     * too.
     */
    override val groups: List<Unit> get() = questions ?: emptyList()
    // The unit's one question list, wherever the app reads it from.
    override val children: List<Unit> get() = groups
    /**
     * Each of these getters returns one field under another name; for example, isLocked is
     * autoComplete and sequence is minScore. The source field, not the Lesson name, decides what
     * the value means.
     */
    override val isLocked: Boolean? get() = autoComplete
    override val requirements: UnitType? get() = typeInternal
    override val sequence: Int? get() = minScore
    override val policy: Grade? get() = delayAvailability
    override val footer: String? get() = subtitle
    override val statusValue: AttemptStatus? get() = completion_status
    override val notes: String? get() = sectionCode
    override val details: DetailsHolder? get() = extraParams
    override val isPublished: Boolean? get() = pinned
    override val summary: Summary? get() = ilt
    override val description: String? get() = name
    override val policyValue: InteractionType? get() = completion
    override val slug: String? get() = url
    override val isFree: Boolean? get() = completed
    override val index: Int? get() = maxAttempts
    override val total: Int? get() = sortOrder
    /**
     * _compatibility is exposed twice: as Rendered here, and as Rules through compatibility for
     * dates. Each cast is independent, so one can be null while the other is not.
     */
    override val rules: Rendered? get() = _compatibility as? Rendered
    override val isFinal: Boolean? get() = enabled
    override val isOptional: Boolean? get() = available
    override val isMandatory: Boolean? get() = always_requires_initialization
    override val dates: Rules? get() = compatibility
    override val limit: Int? get() = lengthSeconds
    override val isEnabledFlag: Boolean? get() = visible
    /**
     * isVisible returns locked, while visible feeds isEnabledFlag.
     */
    override val isVisible: Boolean? get() = locked

    /**
     * Writes completion_status, so a later statusValue read returns the value passed here, while
     * the status field keeps its own value.
     */
    override fun setStatus(attemptStatus: AttemptStatus?) {
        completion_status = attemptStatus
    }
}
