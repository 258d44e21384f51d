/*
 * Handles the outcome of syncing a quiz unit. It first reports any returned status to the sync
 * listener. When a completed lesson, or a locked incomplete one, comes back failed, it copies the
 * returned score, texts and answers onto the lesson and hands the lesson to the open container.
 * Each path that returns normally emits the sync result to the emitter exactly once.
 */
package app.quiz.submit

import app.activity2.ActivityClassifier
import app.lms.model.AttemptStatus
import app.lms.model.CompletionStatus
import app.lms.model.Lesson
import app.lms.model.QuestionResult
import app.ui.common.EventTracker
import app.ui.common.SyncStateListener
import app.unit2.UnitStateViewModel
import io.reactivex.rxjava3.core.ObservableEmitter

class UnitUpdateHandler(
    val resultEmitter: ObservableEmitter<EventTracker.SyncResult>,
    val viewModel: QuizSubmitViewModel,
    val unitRef: CompletionStatus,
    val unit: Lesson
) : Function2<QuestionResult, EventTracker.SyncResult, Unit> {

    override fun invoke(unitUpdate: QuestionResult, result: EventTracker.SyncResult) {

        // Without a payload, nothing is reported or changed; only the final emit at the end runs.
        result.result?.let {
            viewModel.moodManager.onSyncEvent(SyncStateListener.SyncEvent.StatusChanged(unitRef, it))

            viewModel.viewReference.get()?.let { viewRef: UnitStateViewModel? ->

                viewRef?.resultState?.let { model ->

                    if ((unit.statusValue == AttemptStatus.completed || (unit.isLocked == true &&
                            unit.statusValue == AttemptStatus.incomplete)) &&
                        it.action == AttemptStatus.failed
                    ) {

                        unit.status = AttemptStatus.failed
                        unit.ratio = it.score
                        unit.descriptionText = (it.title)
                        unit.order = (it.errorCode)
                        unit.duration = (it.severity)

                        // toMutableList makes a new list, so removing matched entries below
                        // shrinks only this local copy and not the lesson's item list.
                        var list = ActivityClassifier.getItems(unit)?.toMutableList() ?: mutableListOf()
                        val children = unitUpdate.children.orEmpty()

                        // Copy each returned answer onto the first matching item and stop matching that item again
                        children.forEach { child ->
                            for (index in list.indices) {

                                if (list[index].id == child.id) {
                                    list[index].answers = child.answer
                                    list.removeAt(index)
                                    break
                                }
                            }
                        }

                        val container = model.viewModel.get()
                        // If the container is already gone, the lesson is still updated in place
                        // but not handed over, and the result is still emitted.
                        if (container == null) {
                            resultEmitter.onNext(result)
                            return
                        }

                        // The flag is set together with the updated lesson; every other outcome
                        // clears it in the else branch.
                        container.state.doNotReDownloadUnit = true
                        container.unit = unit
                        container.state.unit = unit

                        resultEmitter.onNext(result)
                        return
                    } else {
                        val container = model.viewModel.get()
                        container?.state?.doNotReDownloadUnit = false
                    }
                }
            }
        }
        // Reached when there is no payload, no live view, no result state, or the failing-lesson
        // case did not apply.
        resultEmitter.onNext(result)
    }

}
