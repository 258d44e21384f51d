package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Choice
import model.Choices

@JsonClass(generateAdapter = true)
class ChildAnswerJson : Choice {
    override var id: Int = 0

    var position: Int? = null

    @Json(name = "answers")
    var _answers: AnswersJson? = null

    /**
     * Not a JSON key of its own: reads and writes go through _answers (null unless it is a
     * Choices).
     */
    var answers: Choices?
        get() = _answers as? Choices
        set(value) {
            _answers = value as? AnswersJson
        }

    override val answer: Choices? get() = answers
}
