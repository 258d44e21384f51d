/*
 * Holds one question as a Unit, filled from and written to JSON through QuestionJsonJsonAdapter.
 * Each JSON key lands in its own field. The Unit properties read the underscored fields back under
 * other names: user_answers appears as content, options as settings and correct_answers as
 * correctAnswers. Each of these getters returns the stored object itself.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.CourseSettings
import app.lms.model.Item
import app.lms.model.Question
import app.lms.model.QuestionType
import app.lms.model.Unit

@JsonClass(generateAdapter = true)
class QuestionJson : Unit {

    override var id: Int? = null

    @Json(name = "text")
    override var titleText: String? = null

    @Json(name = "text_simplified")
    override var descriptionText: String? = null

    @Json(name = "type")
    override var rules: QuestionType? = null

    @Json(name = "answers")
    var _answers: AnswersJson? = null

    @Json(name = "correct_answers")
    var _correct_answers: AnswersJson? = null

    @Json(name = "user_answers")
    var _user_answers: AnswersJson? = null

    @Json(name = "options")
    var _options: UnitOptionsJson? = null

    /**
     * Holds every parsed child. The adapter writes this raw list back, including entries that
     * items leaves out.
     */
    @Json(name = "child_questions")
    var _child_questions: List<ChildQuestionJson>? = null

    @Json(name = "order_index")
    override var orderIndex: Int? = null

    @Json(name = "max_attempts")
    override var maxAttempts: Int? = null

    override var label: String? = null

    /**
     * --- Unit ---
     * Only an AnswersJson can be stored in answers; any other implementation clears it.
     */
    override var answers: Question?
        get() = _answers
        set(value) {
            _answers = value as? AnswersJson
        }

    override val correctAnswers: Question? get() = _correct_answers

    override val content: Question? get() = _user_answers

    override val settings: CourseSettings? get() = _options

    /**
     * Child questions that are not an Item are left out.
     */
    override val items: List<Item> get() = _child_questions?.filterIsInstance<Item>() ?: emptyList()
}
