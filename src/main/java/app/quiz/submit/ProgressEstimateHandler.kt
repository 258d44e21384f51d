/*
 * Turns an estimated score into a submission. apply builds a completion tracker for the course and
 * tracks the lesson as completed with that score, the lesson's items and the responses. It then
 * relays the tracker's single result.
 */
package app.quiz.submit

import app.activity2.ActivityClassifier
import app.lms.model.CompletionStatus
import app.lms.model.Lesson
import app.lms.model.Question
import app.ui.common.EventTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Submits the test with its estimated score and the responses; emits the sync result once the
 * server (or the offline queue) has taken it.
 */
class ProgressEstimateHandler(
    private val unit: Lesson,
    private val responses: List<Question>,
    private val viewModel: QuizSubmitViewModel
) : Function<Float, ObservableSource<EventTracker.SyncResult>> {
    override fun apply(score: Float): ObservableSource<EventTracker.SyncResult> =
        Observable.create { emitter ->
            val tracker = viewModel.unitCompletionHelperFactory.create(
                viewModel.viewState.courseId,
                { _, result ->
                    emitter.onNext(result)
                    // Completing after the first result makes the stream end with exactly one
                    // item, so a flatMap waiting on it can move on.
                    emitter.onComplete()
                },
                {}
            )
            // Tracking runs inside Observable.create, so it starts only on subscription, and each
            // new subscription tracks the lesson again.
            tracker.track(
                unit.id,
                viewModel.viewState.startTime,
                CompletionStatus.completed,
                false,
                score,
                ActivityClassifier.getItems(unit),
                responses
            )
        }
}
