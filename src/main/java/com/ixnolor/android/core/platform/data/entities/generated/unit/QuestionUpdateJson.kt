/*
 * Represents an answer update as a tree. Each node carries an id, its AnswersJson and child nodes
 * under the key child_answers, and Node exposes these as answer and subnodes.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.Node
import app.lms.model.Question

@JsonClass(generateAdapter = true)
class QuestionUpdateJson : Node {

    override var id: Int = 0

    var answers: AnswersJson? = null

    @Json(name = "child_answers")
    var choices: List<QuestionUpdateJson>? = null

    fun setChildAnswers(value: List<QuestionUpdateJson>?) {
        choices = value
    }

    /**
     * --- Node ---
     */
    override val answer: Question? get() = answers
    override val subnodes: List<Node> get() = choices ?: emptyList()
}
