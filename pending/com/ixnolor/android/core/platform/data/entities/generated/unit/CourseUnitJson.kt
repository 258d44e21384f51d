package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.AttemptStatus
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
import model.UnitVideo

@JsonClass(generateAdapter = true)
class CourseUnitJson : Lesson {
    override var id: Int = 0;

    override var name: String? = null;

    @Json(name = "type")
    override var typeInternal: UnitType? = null;

    /**
     * Not serialized. The JSON "data" key fills the string dataInternal instead, so this stays
     * null until it is assigned.
     */
    @Transient
    override var data: UnitData? = null;

    /**
     * Excluded from JSON, so each parsed instance starts with its own empty list.
     */
    @Transient
    override var itemList: MutableList<Unit> = mutableListOf();

    /**
     * Excluded from JSON; starts false on every parsed instance.
     */
    @Transient
    override var isSelected: Boolean = false;

    @Json(name = "options")
    var _options: UnitOptionsJson? = null;

    /**
     * Reads come from _options and are null when it is absent or not a CourseSettings. The same
     * cast pattern backs compatibility, delayAvailability, video, extraParams, assignment and ilt.
     */
    @Transient
    override var settings: CourseSettings? = null
        get() = _options as? CourseSettings

    override var available: Boolean? = null;

    override var displayMode: InteractionType? = null;

    override var reviewable: Boolean? = null;

    override var autoComplete: Boolean? = null;

    override var sectionCode: String? = null;

    @Json(name = "compatibility")
    var _compatibility: UnitCompatibilityJson? = null;

    @Transient
    override var compatibility: Rules? = null
        get() = _compatibility as? Rules

    override var position: Int? = null;

    override var url: String? = null;

    override var duration: Int? = null;

    override var sortOrder: Int? = null;

    override var minScore: Int? = null;

    override var completed: Boolean? = null;

    override var lengthSeconds: Int? = null;

    @Json(name = "delay_availability")
    var _delay_availability: UnitDelayAvailabilityJson? = null;

    @Transient
    override var delayAvailability: Grade? = null
        get() = _delay_availability as? Grade

    override var isPublic: Boolean? = null;

    override var subtitle: String? = null;

    override var status: AttemptStatus? = null;

    /**
     * Holds the raw string from the JSON "data" field; the typed data property is not filled from
     * it here.
     */
    @Json(name = "data")
    override var dataInternal: String? = null;

    override var score: Int? = null;

    override var progress: Float? = null;

    override var maxScore: Int? = null;

    override var summary: String? = null;

    override var locked: Boolean? = null;

    override var note: String? = null;

    @Json(name = "video")
    var _video: UnitVideoJson? = null;

    @Transient
    override var video: UnitVideo? = null
        get() = _video as? UnitVideo

    /**
     * Parsed from the plain-text question list; questions exposes a new list built from it on each
     * read.
     */
    @Json(name = "questions_plaintext")
    var _questions_plaintext: List<QuestionJson>? = null;

    // Rebuilt from the parsed questions on every read.
    @Transient
    override var questions: List<Unit>? = null
        get() = _questions_plaintext?.map { it }?.toList()

    @Json(name = "extra_params")
    var _extra_params: ExtraParamsJson? = null;

    @Transient
    override var extraParams: DetailsHolder? = null
        get() = _extra_params as? DetailsHolder

    @Json(name = "assignment")
    var _assignment: AssignmentJson? = null;

    @Transient
    override var assignment: Availability? = null
        get() = _assignment as? Availability

    @Json(name = "ilt")
    var _ilt: ILTJson? = null;

    @Transient
    override var ilt: Summary? = null
        get() = _ilt as? Summary

    override var hasDiscussion: Boolean? = null;

    override var isModuleVisible: Boolean? = null;
}
