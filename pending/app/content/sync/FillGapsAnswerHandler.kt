package app.content.sync

import app.config.QuestionContext
import app.core.QuestionHandler
import app.course3.QuestionAnswerValidator
import app.lms.model.Question
import app.lms.model.Unit
import app.tabs.model.TabRepository.TabFactory
import app.util2.LogSink
import io.reactivex.rxjava3.core.Observable

/**
 * [QuestionHandler] for fill-the-gaps questions.
 * If the question has rules, validates [answers] against them with a [QuestionAnswerValidator].
 * If no rules exist, emits false immediately.
 */
class FillGapsAnswerHandler(
    var log: LogSink,
    val fillGapsHelperFactory: TabFactory
) : QuestionHandler {

    override fun handle(question: Unit, context: QuestionContext, answers: Question): Observable<Boolean> {
        val rules = question.getRules()
        // Without rules there is nothing to check answers against, so the result is false.
        // Validation runs on each subscription through Observable.create.
        return if (rules != null) {
            Observable.create(QuestionAnswerValidator(rules, this, question, answers))
        } else {
            Observable.just(false)
        }
    }
}
