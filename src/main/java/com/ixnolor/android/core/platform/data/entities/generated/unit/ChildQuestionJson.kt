package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Choices
import app.lms.model.CourseSettings
import app.lms.model.Item
import app.lms.model.ResultEntry
import app.lms.model.QuestionType

@JsonClass(generateAdapter = true)
class ChildQuestionJson : ResultEntry, Item {
    override var id: Int? = null;

    override var text: String? = null;

    var text_simplified: String? = null;

    override var type: QuestionType? = null;

    @Json(name = "answers")
    var _answers: AnswersJson? = null;

    /**
     * Excluded from JSON; reads come from _answers and are null unless it is a Choices.
     */
    @Transient
    override var answers: Choices? = null
        get() = _answers as? Choices

    @Json(name = "correct_answers")
    var _correct_answers: AnswersJson? = null;

    /**
     * Same cast pattern, backed by _correct_answers.
     */
    @Transient
    override var correctAnswers: Choices? = null
        get() = _correct_answers as? Choices

    @Json(name = "user_answers")
    var _user_answers: AnswersJson? = null;

    // Only AnswersJson values can be stored; any other implementation clears the user answers.
    override var userAnswers: Choices?
        get() = _user_answers as? Choices
        set(value) {
            _user_answers = value as? AnswersJson
        }

    var user_score: Int? = null;

    @Json(name = "options")
    var _options: UnitOptionsJson? = null;

    /**
     * Reads come from _options and are null unless it implements CourseSettings.
     */
    @Transient
    override var options: CourseSettings? = null
        get() = _options as? CourseSettings

    override var weight: Int? = null;

    override val textSimplified: String? get() = text_simplified

    override val userScore: Int? get() = user_score

    /** The text as base64 HTML, as a Likert page shows its rows. */
    var label: String? = null

    // --- Item: a row of a Likert question; its answers are the row's choices. ---
    override val orderIndex: Int? get() = null
    override val settings: CourseSettings? get() = options
    override val titleText: String? get() = text
    override val maxAttempts: Int? get() = null
    override val content: Choices? get() = answers
    override val label2: String? get() = label
}
