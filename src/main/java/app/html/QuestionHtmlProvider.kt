/*
 * Turns a lesson into one feedback HTML string using RxJava observables. loadWaveform pairs each
 * lesson item with a Boolean observable: a constant true for surveys, or
 * UnitSyncRepository.enrollUnit for items that have correct answers. It maps each one through
 * QuestionFeedbackMapper into a QuestionValidationResult, then combines them into a single emitted
 * list. LessonMarkupLambda turns that list into markup. Both mappers receive this provider, whose
 * buildAnswersHtml and cssColorClass produce the per-question answer list and a pass/fail CSS
 * class. The work runs on the background concurrent scheduler, and the HTML is delivered on the
 * main scheduler.
 */
package app.html

import android.content.Context
import android.text.TextUtils
import app.activity2.activityType
import app.auth.UnitSyncRepository
import app.config.QuestionContext
import app.lms.model.ContentType
import app.lms.model.Item
import app.lms.model.KeyValue
import app.lms.model.Lesson
import app.lms.model.Question
import app.lms.model.Unit
import app.recorder.LabelProvider as HtmlConstants
import app.recorder.WaveformLoader
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.rx.schedulers.SchedulerProvider
import app.tabs.model.TabRepository

class QuestionHtmlProvider(
        val context: Context,
        val htmlConstants: HtmlConstants,
        val schedulers: SchedulerProvider,
        val useCase: UnitSyncRepository,
        val fillGapsHelperFactory: TabRepository.TabFactory
) : WaveformLoader {
    /**
     * The outcome for one question. index is its position in the request list. html starts empty,
     * is mutable, and is what QuestionHtmlGetter returns.
     */
    data class QuestionValidationResult(
            val question: Unit,
            val isCorrect: Boolean,
            val index: Int = 0,
            var html: String = ""
    )

    /**
     * Holds the three answer sets that buildAnswersHtml compares: every option, the correct ones
     * and the user's. The secondary constructors fill them from a Unit or an Item.
     */
    data class QuestionOrChildQuestionData(
            var answers: Question?,
            var correct_answers: Question?,
            var user_answers: Question?
    ) {
        constructor(question: Unit): this(
                question.content,
                question.answers,
                question.correctAnswers
        )

        constructor(question: Item): this(
                question.content,
                question.answers,
                question.correctAnswers
        )
    }

    /**
     * Validates every question of the lesson and builds the feedback HTML from the results.
     */
    override fun loadWaveform(lesson: Lesson): AssignmentObservable<String> {
        // Keeps lesson item order, and that order becomes each result's index.
        val enrollUnitRequests = mutableListOf<Pair<Unit, AssignmentObservable<Boolean>>>()
        (lesson.items ?: listOf()).forEach { question ->
            val activityType = lesson.activityType
            // Survey questions are not validated.
            if (activityType == ContentType.survey) {
                // A constant true is still added, so the survey item gets a result and keeps its
                // place. activityType comes from the lesson, so either every item takes this
                // branch or none does.
                enrollUnitRequests.add(question to AssignmentObservable.just(true))
                return@forEach
            }

            // Items without correctAnswers get no request at all and are left out of the feedback.
            question.correctAnswers?.let { correctAnswers ->
                enrollUnitRequests += question to useCase.enrollUnit(correctAnswers, question, QuestionContext.TEST)
            }
        }

        // This list is empty when the lesson has no items or, outside surveys, no item has correct
        // answers. The caller then gets WaveformErrorFailed instead of an empty page.
        if (enrollUnitRequests.isEmpty()) {
            return AssignmentObservable.error(WaveformLoader.WaveformLoadError.WaveformErrorFailed)
        }

        // Each request is turned into a validation result; the results are then collected into one list.
        val questionHtmlProvider = ArrayList(enrollUnitRequests.withIndex().map { (index, requestResultPair) ->
            val (question, shouldBeCorrect) = requestResultPair
            // Each request runs and is observed on the background concurrent scheduler before
            // QuestionFeedbackMapper turns its Boolean into the result for this question and
            // index.
            shouldBeCorrect
                .subscribeOn(schedulers.backgroundConcurrent())
                .observeOn(schedulers.backgroundConcurrent())
                .flatMap(QuestionFeedbackMapper(
                        this,
                        lesson,
                        question,
                        index
                ))
        }).fold(AssignmentObservable.just(emptyList<QuestionValidationResult>())) { combined, next ->
            AssignmentObservable.combineLatest(combined, next) { results: List<QuestionValidationResult>, result: QuestionValidationResult ->
                results + result
            }
        }

        // The fold chains combineLatest pairwise, starting from an empty list. Nothing is emitted
        // until every question has emitted once; after that, each list holds one result per
        // question in request order, e.g. [r0, r1, r2]. A later emission from any source re-emits
        // the list with that entry replaced, and an error from any source ends the whole chain.
        return questionHtmlProvider
            .flatMap(LessonMarkupLambda(this, lesson))
            .subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.main())
    }

    /**
     * Renders each option as a paragraph inside one div, marking which options the user chose and,
     * when isCorrect is set, which ones were correct.
     */
    fun buildAnswersHtml(
            data: QuestionOrChildQuestionData,
            isIcon: Boolean,
            isCorrect: Boolean
	): String {
        // Only keys are compared; the user's answer values are never read.
        val userAnswerKeys = data.user_answers?.answers.orEmpty().map(KeyValue::key)
        // A correct-answer entry counts only if its value is "on" in any letter case or exactly
        // "1". For example, "ON" counts and "true" does not.
        val correctAnswerKeys = data.correct_answers?.answers.orEmpty().filter { it.value.lowercase() == "on" || it.value == "1" }.map(KeyValue::key)
        // Options are rendered in this list's order. When answers is null, the result is an empty
        // div.
        val allAnswers = data.answers?.answers.orEmpty()

        var html = "<div class=\"answers-analysis multipleone\">"

        allAnswers.forEach { answer ->
            val wasAnswered = userAnswerKeys.contains(answer.key)
            val wasCorrect = correctAnswerKeys.contains(answer.key)

            var highlightClass = ""
            var iconClass = ""
            // With isIcon off, no highlight or selection icon is set here.
            if (isIcon) {
                if (wasAnswered) {
                    highlightClass = "highlight "
                    iconClass = "icon-selected"
                } else {
                    iconClass = "icon-unselected"
                }
            }

            // Correctness overrides the selection icon. Chosen and correct gives icon-correct,
            // chosen and wrong gives icon-incorrect, and unchosen but correct gives
            // icon-correct-alt. With isIcon, an unchosen wrong option keeps icon-unselected.
            if (isCorrect) {
                if (isIcon) {
                    if (!wasAnswered) {
                        if (wasCorrect) {
                            iconClass = "icon-correct-alt"
                        }
                    } else {
                        iconClass = if (wasCorrect) "icon-correct" else "icon-incorrect"
                    }
                } else if (wasCorrect) {
                    iconClass = "icon-correct"
                }

                // Reached only without isIcon, since isIcon always sets a class. A wrong option
                // then gets a blank icon span.
                if (iconClass.isEmpty()) {
                    iconClass = "icon-empty"
                }
            }

            // Only the answer value is HTML-escaped; the class names are the fixed strings above.
            html = "$html<p class=\"$highlightClass\"><span class=\"$iconClass\"></span>${TextUtils.htmlEncode(answer.value)}</p>"
        }

        return "$html</div>"
    }

    /**
     * Maps a pass to color-success and anything else to color-failure.
     */
    fun cssColorClass(isPassed: Boolean): String {
        return if (isPassed) "color-success" else "color-failure"
    }
}
