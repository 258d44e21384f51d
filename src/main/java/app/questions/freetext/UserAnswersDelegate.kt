/*
 * Backs the view model's question: reading builds a new single answer with id "1" from answerText
 * and stores it in answers; writing stores the question and copies its first answer's value, or
 * empty, into answerText.
 */
package app.questions.freetext

import app.lms.model.Question
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson

class UserAnswersDelegate(private val viewModel: FreeTextViewModel) {
    fun get(): Question {
        val text = viewModel.answerText
        return AnswersJson().apply {
            answers = AnswerJson().apply {
                id = "1"
                setValue(text)
            }.let { listOf(it) }
            viewModel.answers = this
        }
    }

    fun set(value: Question) {
        viewModel.answers = value
        viewModel.answerText = value.answers?.firstOrNull()?.value.orEmpty()
    }
}
