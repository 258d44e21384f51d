/*
 * Holds one unit's options as mutable nullable properties that Moshi reads from and writes to JSON
 * keys, and presents them through the CourseSettings interface. Every property starts null.
 * UnitOptionsJsonJsonAdapter builds the object with the no-arg constructor and then assigns only
 * the keys that were present in the JSON. rating is stored, but it reads as maxAttempts while its
 * own field is null. accessRule, isEnrolled and slugText are getter-only views of captions,
 * autoplay and url, with no JSON key of their own, and metadata is transient and never touches
 * JSON.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.CourseSettings
import app.lms.model.Group2
import app.lms.model.ReleaseRule
import app.lms.model.Trigger

/**
 * Moshi codegen turns this annotation into UnitOptionsJsonJsonAdapter. The class keeps a no-arg
 * constructor and var properties because that adapter builds it with UnitOptionsJson() and assigns
 * each property afterwards.
 */
@JsonClass(generateAdapter = true)
class UnitOptionsJson : CourseSettings {

    @Json(name = "pass_score")
    override var passScore: Int? = null

    @Json(name = "time_limit")
    var timeLimit: Int? = null

    var repetitions: Int? = null

    @Json(name = "shuffle_questions")
    var shuffleQuestions: Boolean? = null

    @Json(name = "shuffle_answers")
    var shuffleAnswers: Boolean? = null

    @Json(name = "show_answers")
    var showAnswers: Boolean? = null

    @Json(name = "show_correct_answers")
    var showCorrectAnswers: Boolean? = null

    @Json(name = "show_score")
    var showScore: Boolean? = null

    /**
     * Also exposed as slugText, so changing url changes slugText too, and a null url gives a null
     * slugText.
     */
    var url: String? = null

    @Json(name = "question_count")
    var questionCount: Int? = null

    @Json(name = "allow_back")
    var allowBack: Boolean? = null

    @Json(name = "allow_skip")
    var allowSkip: Boolean? = null

    @Json(name = "show_feedback")
    var showFeedback: Boolean? = null

    @Json(name = "completion_message")
    var completionMessage: String? = null

    @Json(name = "failure_message")
    var failureMessage: String? = null

    var description: String? = null

    /**
     * Read by the rating getter as its fallback, so it feeds two CourseSettings members. An
     * explicit "rating": null also falls back here, because the getter tests only the stored
     * field. For example, max_attempts 3 with rating null reads as rating 3.
     */
    @Json(name = "max_attempts")
    override var maxAttempts: Int? = null

    @Json(name = "wait_time")
    var waitTime: Int? = null

    @Json(name = "results_visibility")
    var resultsVisibility: String? = null

    var certificate: Boolean? = null

    @Json(name = "require_approval")
    var requireApproval: Boolean? = null

    @Json(name = "submission_type")
    var submissionType: String? = null

    var grading: String? = null

    var width: Int? = null

    var height: Int? = null

    @Json(name = "open_in_new_window")
    var openInNewWindow: Boolean? = null

    /**
     * Also exposed as isEnrolled, so a null autoplay makes isEnrolled null.
     */
    var autoplay: Boolean? = null

    @Json(name = "allow_download")
    var allowDownload: Boolean? = null

    @Json(name = "file_type")
    var fileType: String? = null

    /**
     * The only Long property, so file sizes beyond the Int range, such as 3000000000, still parse.
     */
    @Json(name = "file_size")
    var fileSize: Long? = null

    override var duration: Int? = null

    var thumbnail: String? = null

    @Json(name = "embed_code")
    var embedCode: String? = null

    var content: String? = null

    override var language: String? = null

    @Json(name = "scorm_version")
    var scormVersion: String? = null

    @Json(name = "launch_mode")
    var launchMode: String? = null

    @Json(name = "completion_mode")
    var completionMode: String? = null

    @Json(name = "redirect_url")
    var redirectUrl: String? = null

    /**
     * Also returned as accessRule, which compiles only because CaptionsJson is a Group2.
     */
    var captions: CaptionsJson? = null

    @Json(name = "is_certified")
    override var isCertified: Boolean? = null

    @Json(name = "min_score")
    override var minScore: Int? = null

    @Json(name = "start_date")
    override var startDate: String? = null

    @Json(name = "is_open")
    override var isOpen: Boolean? = null

    @Json(name = "release_trigger")
    override var releaseTrigger: Trigger? = null

    @Json(name = "end_date")
    override var endDate: String? = null

    override var timezone: String? = null

    @Json(name = "is_required")
    override var isRequired: Boolean? = null

    @Json(name = "is_featured")
    override var isFeatured: Boolean? = null

    @Json(name = "is_graded")
    override var isGraded: Boolean? = null

    @Json(name = "is_locked")
    override var isLocked: Boolean? = null

    @Json(name = "order_index")
    override var orderIndex: Int? = null

    @Json(name = "is_hidden")
    override var isHidden: Boolean? = null

    override var category: String? = null

    @Json(name = "completion_rule")
    override var completionRule: ReleaseRule? = null

    override var instructor: String? = null

    override var location: String? = null

    override var capacity: Int? = null

    @Json(name = "is_paid")
    override var isPaid: Boolean? = null

    /** The attempts a learner has at the unit: the max_attempts key when no rating key came. */
    override var rating: Int? = null
        get() = field ?: maxAttempts

    @Json(name = "is_public")
    override var isPublic: Boolean? = null

    override var currency: String? = null

    @Json(name = "is_new")
    override var isNew: Boolean? = null

    @Json(name = "is_archived")
    override var isArchived: Boolean? = null

    @Json(name = "is_draft")
    override var isDraft: Boolean? = null

    @Json(name = "is_self_paced")
    override var isSelfPaced: Boolean? = null

    @Json(name = "is_approved")
    override var isApproved: Boolean? = null

    @Json(name = "is_trial")
    override var isTrial: Boolean? = null

    override var notes: String? = null

    @Json(name = "is_expired")
    override var isExpired: Boolean? = null

    @Json(name = "is_suspended")
    override var isSuspended: Boolean? = null

    @Json(name = "max_size")
    override var maxSize: Int? = null

    override var name: String? = null

    @Transient
    var metadata: Any? = null

    /**
     * --- CourseSettings ---
     * The captions are the unit's access group, autoplay is read as isEnrolled and the url as
     * slugText.
     */
    override val accessRule: Group2? get() = captions
    /**
     * Computed on each read with no backing field, so it always follows the current autoplay and
     * has no JSON key.
     */
    override val isEnrolled: Boolean? get() = autoplay
    override val slugText: String? get() = url
}
