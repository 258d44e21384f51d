/*
 * Receives a completion sync result and tells the view model's mood manager that the lesson
 * completed, but only when both the lesson and the result's payload are present; it then always
 * forwards the result to the emitter.
 */
package app.course3

import app.lms.model.Lesson
import app.lms.model.QuestionResult
import app.ui.common.SyncStateListener as MoodManager
import app.ui.common.EventTracker as UnitCompletionHelper
import io.reactivex.rxjava3.core.ObservableEmitter

internal class ResultHandler(
    private val unit: Lesson?,
    private val emitter: ObservableEmitter<UnitCompletionHelper.SyncResult>,
    private val viewModel: SingleUnitViewModel
) : ((QuestionResult, UnitCompletionHelper.SyncResult) -> Unit) {
    override fun invoke(questionResult: QuestionResult, result: UnitCompletionHelper.SyncResult) {
        // inform mood manager
        unit?.let { source ->
            result.result?.let { reception ->
                viewModel.moodManager.onSyncEvent(MoodManager.SyncEvent.Completed(source, reception))
            }
        }
        // The result is emitted even when no mood event was sent.
        emitter.onNext(result)
    }

}
