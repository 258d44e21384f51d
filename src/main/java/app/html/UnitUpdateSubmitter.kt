/*
 * Builds unit update records and sends them through UnitSyncRepository, reporting the outcome to
 * the callbacks given to the factory. track, trackFailure and trackProgress each start from
 * createUnitUpdate, which stamps the current time, the elapsed seconds and this submitter's unitId
 * as courseId. Each then adds status and score, a reply, or a status taken from the course footer.
 * sendUnitUpdate calls onDismiss, subscribes to mapUnitNames and passes the update with a success
 * or failure result to onCompleted.
 */
package app.html

import app.auth.UnitSyncRepository
import app.lms.model.AnswerInputType
import app.lms.model.CompletionStatus
import app.lms.model.Course
import app.lms.model.Question
import app.lms.model.QuestionResult
import app.lms.model.Unit as QuizItem
import app.util.toAnswersJson
import app.ui.common.EventTracker
import app.util.CommonUtils
import app.util2.LogSink
import com.ixnolor.android.core.platform.data.entities.generated.unit.ExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionUpdateJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson

class UnitUpdateSubmitter private constructor(
  val log: LogSink,
  val unitUseCase: UnitSyncRepository,
  val unitId: Int,
  val onCompleted: ((QuestionResult, EventTracker.SyncResult) -> Unit)?,
  val onDismiss: (() -> Unit)?
) : EventTracker, org.koin.core.component.KoinComponent {

  /**
   * The factory keeps the log and repository, so callers supply only a unit id and the callbacks
   * for each submitter.
   */
  class Factory(
    private val log: LogSink,
    private val unitUseCase: UnitSyncRepository
  ) : EventTracker.EventTrackerFactory {
    override fun create(
      unitId: Int,
      onCompleted: (QuestionResult, EventTracker.SyncResult) -> Unit,
      onDismiss: () -> Unit
    ): EventTracker {
      return UnitUpdateSubmitter(log, unitUseCase, unitId, onCompleted, onDismiss)
    }
  }

  override fun track(
    itemId: Int,
    startTime: Int,
    status: CompletionStatus,
    trackFailure: Boolean,
    score: Float?,
    items: List<QuizItem>?,
    quizQuestions: List<Question>?,
    attemptData: Map<String, Any?>?,
    scormExtra: Course?
  ) {

    val unitUpdate = createUnitUpdate(
      id = itemId, startTime = startTime
    ).also {
      val json = it as UnitUpdateJson
      json._status = status
      // A null score is sent as 100, so every update from trackProgress carries 100.
      json._score = score ?: 100f
      if (scormExtra != null) {
        json._extra = ExtraJson()
        json._extra?.setExtra(scormExtra)
      }

      // ---------------- questions + answers ----------------
      if (quizQuestions != null && items != null) {
        val questionUpdates = mutableListOf<QuestionUpdateJson>()

        // zip pairs questions with units by position and stops at the shorter list, so 3 questions
        // and 2 units build 2 updates.
        quizQuestions.zip(items).forEach { (question, unit) ->
          questionUpdates.add(
            QuestionUpdateJson().apply {
              // The update's id comes from the paired unit, not the question, and a unit without
              // an id is sent as 0.
              id = unit.id ?: 0
              answers = question.toAnswersJson()
              // Each answer choice becomes a nested update holding the choice id and its answer's
              // JSON with null choices, so nesting stops at one level.
              choices = question.toAnswersJson().choices.map { choice ->
                QuestionUpdateJson().apply {
                  id = choice.id
                  answers = choice.answer?.toAnswersJson()
                  choices = null
                }
              }
            }
          )
        }

        json._questions = questionUpdates
      }
    }

    sendUnitUpdate(unitUpdate)
  }

  override fun trackFailure(
    itemId: Int,
    type: AnswerInputType,
    reply: String?,
    attachmentId: Int?,
    attemptData: Map<String, Any?>
  ) {
    // A failed submission needs a reply or an attachment. With neither, the error is logged and
    // nothing is sent, and no callback runs.
    if (reply == null && attachmentId == null) {
      log.error(IllegalStateException("Assignment submission failed: both `reply` and `attachment_id` are nil."))
      return
    }

    val unitUpdate = createUnitUpdate(
      id = itemId, startTime = CommonUtils.currentTimeSeconds()
    ).also {
      val json = it as UnitUpdateJson
      json.replyType = type
      json.reply = reply
      json.attachmentId = attachmentId
    }

    sendUnitUpdate(unitUpdate)
  }

  override fun trackProgress(
    itemId: Int,
    scormExtra: Course,
    startTime: Int,
    attemptData: Map<String, Any?>
  ) {
    // The footer is compared case-insensitively. "Passed" maps to completed, "FAILED" to failed,
    // and null or any other text to unknown.
    val status = when (scormExtra.footer?.lowercase()) {
      "completed", "passed" -> CompletionStatus.completed
      "failed" -> CompletionStatus.failed
      else -> CompletionStatus.unknown
    }

    // No items or questions are passed, so this update carries a status, a score of 100 and the
    // course extra, but no question list.
    track(
      itemId = itemId,
      startTime = startTime,
      status = status,
      trackFailure = false,
      score = null,
      attemptData = attemptData,
      scormExtra = scormExtra
    )
  }

  fun createUnitUpdate(id: Int, startTime: Int): QuestionResult =
    UnitUpdateJson().also {
      it.id = id
      it.courseId = unitId
      it.time = CommonUtils.currentTimeSeconds().toLong()
      // Seconds elapsed since startTime. For example, a start of 1000 and a current time of 1090
      // give 90. From trackFailure this is 0, or 1 if the second ticks between the two reads.
      it.totalTime = (it.time - startTime).toLong()
    }

  fun sendUnitUpdate(unitUpdate: QuestionResult) {
    // onDismiss runs before the request is made, not when it completes.
    onDismiss?.invoke()
    // The result for this unit is keyed by its id; a failure is reported, not thrown.
    unitUseCase.mapUnitNames(listOf(unitUpdate))
        .subscribe(
            { results -> onCompleted?.invoke(unitUpdate, EventTracker.SyncResult.Success(results[unitUpdate.id.toString()])) },
            { error -> onCompleted?.invoke(unitUpdate, EventTracker.SyncResult.Failure(error)) }
        )
  }
}
