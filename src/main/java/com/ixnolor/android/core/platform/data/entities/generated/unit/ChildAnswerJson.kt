package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Choice
import model.Choices

@JsonClass(generateAdapter = true)
class ChildAnswerJson : Choice {
    override var id: Int = 0

    @Json(name = "answers")
    var _answers: AnswersJson? = null

    /**
     * Excluded from JSON; reads come from _answers and are null unless it is a Choices.
     */
    @Transient
    var answers: Choices? = null
        get() = _answers as? Choices

    override val answer: Choices? get() = answers
}
