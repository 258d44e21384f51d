/*
 * Contract for recording lesson progress and answer events within a course. EventTrackerFactory
 * binds a tracker to one course id and two callbacks: one gets each question result with its
 * SyncResult, the other signals that tracking is done.
 */
package app.ui.common

import app.lms.model.AnswerInputType
import app.lms.model.CompletionStatus
import app.lms.model.Notification2
import app.lms.model.Course as ProgressInfo
import app.lms.model.Question
import app.lms.model.QuestionResult
import app.lms.model.Unit

interface EventTracker {

    fun interface EventTrackerFactory {
        /**
         * kotlin.Unit is written out because the bare name Unit refers to the imported model type.
         */
        fun create(courseId: Int, onEventDone: (QuestionResult, SyncResult) -> kotlin.Unit, onTrackingDone: () -> kotlin.Unit): EventTracker
    }

    sealed class SyncResult(val result: Notification2? = null) {
        class Success(result: Notification2?): SyncResult(result)
        class Failure(val error: Throwable?): SyncResult()
    }

    fun track(lessonId: Int, courseId: Int, status: CompletionStatus, forceSync: Boolean, timeElapsedSeconds: Float?, completedUnits: List<Unit>? = null, onlineQuestions: List<Question>? = null, offlineScores: Map<String, Any?>? = null, progress: ProgressInfo? = null)

    fun trackFailure(lessonId: Int, error: AnswerInputType, error2: String?, trackerId: Int?, data: Map<String, Any?>)

    fun trackProgress(lessonId: Int, progress: ProgressInfo, position: Int, details: Map<String, Any?>)

}
