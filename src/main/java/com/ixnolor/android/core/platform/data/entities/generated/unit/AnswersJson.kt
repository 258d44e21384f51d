/*
 * Holds one question with its answer options and exposes it as a Question. answers reads _answers,
 * or a fresh empty list when it is null. Assigning answers stores a copy whose elements are cast
 * to AnswerJson. choices reads childAnswers in the same way, and isMultipleChoice is kind.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Choice
import app.lms.model.KeyValue
import app.lms.model.Question

@JsonClass(generateAdapter = true)
class AnswersJson : Question {

    @Json(name = "answers")
    var _answers: MutableList<AnswerJson>? = null

    @Json(name = "child_answers")
    var childAnswers: MutableList<ChildAnswerJson>? = null

    var kind: Boolean = false

    override var order: List<Int> = emptyList()

    /**
     * --- Question ---
     * Every element set here must be an AnswerJson or the cast throws ClassCastException.
     */
    override var answers: List<KeyValue>
        get() = _answers ?: emptyList()
        set(value) {
            // Copies into a new mutable list, so later changes to the caller's list do not reach
            // _answers.
            _answers = value.map { it as AnswerJson }.toMutableList()
        }

    override val isMultipleChoice: Boolean get() = kind

    override val choices: List<Choice> get() = childAnswers ?: emptyList()

    /**
     * Kotlin callers use these names; Java sees the property setters.
     */
    @JvmName("setAnswersList")
    fun setAnswers(value: List<KeyValue>) {
        answers = value
    }

    @JvmName("setChildAnswersList")
    fun setChildAnswers(value: List<ChildAnswerJson>?) {
        // A null argument stays null; otherwise childAnswers gets its own mutable copy.
        childAnswers = value?.toMutableList()
    }
}
