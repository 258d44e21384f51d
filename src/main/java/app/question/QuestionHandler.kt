package app.question

import app.config.QuestionContext
import app.lms.model.Question
import app.lms.model.Unit
import io.reactivex.rxjava3.core.Observable
import java.util.Locale

/**
 * Checks a question's answer against its correct answers, as the server grades it: the answer
 * values in order (letter case ignored), or one correct value contained in an answer.
 */
class QuestionHandler {
    fun validate(unit: Unit?, context: QuestionContext, answers: Question): Observable<Boolean> =
        Observable.just(isCorrect(answers, unit?.correctAnswers))

    companion object {
        fun values(question: Question?): List<String> =
            question?.answers.orEmpty().map { it.value.lowercase(Locale.ROOT) }

        fun isCorrect(given: Question?, correct: Question?): Boolean {
            val givenValues = values(given)
            val correctValues = values(correct)
            if (givenValues.isEmpty()) return false
            return givenValues == correctValues ||
                (correctValues.size == 1 && givenValues.any { it.contains(correctValues[0]) })
        }
    }
}
