package app.quiz.submit

import app.activity2.ActivityClassifier
import app.lms.model.Lesson
import app.lms.model.Question
import app.question.QuestionHandler
import app.util2.ThumbnailProvider
import io.reactivex.rxjava3.core.Observable

/**
 * Scores a test on the device: calculateScore checks the answers given so far, estimateScore the
 * whole test before it is sent. The responses are in the order of the lesson's questions; the
 * server grades the test again when it is submitted.
 */
class TestScoreCalculator : ThumbnailProvider {
    override fun calculateScore(lesson: Lesson?, questions: List<Question>?): Observable<Float> =
        Observable.just(score(lesson, questions, answeredOnly = true))

    override fun estimateScore(lesson: Lesson?, questions: List<Question>?): Observable<Float> =
        Observable.just(score(lesson, questions, answeredOnly = false))

    /**
     * The percentage of gradable questions (those with correct answers) answered correctly; with
     * [answeredOnly], questions without a response are left out. No gradable question gives 100.
     */
    private fun score(lesson: Lesson?, questions: List<Question>?, answeredOnly: Boolean): Float {
        val items = lesson?.let { ActivityClassifier.getItems(it) }.orEmpty()
        val responses = questions.orEmpty()
        var gradable = 0
        var correct = 0
        items.forEachIndexed { index, item ->
            val answers = item.correctAnswers ?: return@forEachIndexed
            if (answers.answers.isEmpty()) return@forEachIndexed
            val response = responses.getOrNull(index)
            if (answeredOnly && QuestionHandler.values(response).isEmpty()) return@forEachIndexed
            gradable++
            if (QuestionHandler.isCorrect(response, answers)) correct++
        }
        return if (gradable == 0) 100f else correct * 100f / gradable
    }
}
