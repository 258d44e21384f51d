/*
 * Bridges the completion callback into an Rx emitter.
 */
package app.assignment

import app.lms.model.QuestionResult
import io.reactivex.rxjava3.core.Emitter
import app.ui.common.EventTracker

// Emits the completion result and completes the stream.
class CompletionObserver(val observer: Emitter<EventTracker.SyncResult>) :
    (QuestionResult, EventTracker.SyncResult) -> Unit {

    /**
     * Only the sync result is forwarded, and completing right after makes the stream end after one
     * result.
     */
    override fun invoke(questionResult: QuestionResult, result: EventTracker.SyncResult): kotlin.Unit {
        this.observer.onNext(result)
        this.observer.onComplete()
        return Unit
    }
}
