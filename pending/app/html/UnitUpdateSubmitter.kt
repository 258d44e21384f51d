package app.html

import androidx.appcompat.widget.n_2
import app.auth.UnitSyncRepository
import app.callbacks.CallbackAdapter
import app.callbacks.RetryingCallback
import app.gapquiz.MultiHandler
import app.lms.model.AnswerInputType
import app.lms.model.CompletionStatus
import app.lms.model.Course
import app.lms.model.Question
import app.lms.model.QuestionResult
import app.lms.model.Unit as QuizItem
import app.util.toAnswersJson
import app.sync.SyncResponseMapper
import app.ui.common.EventTracker
import app.util.CommonUtils
import app.util2.LogSink
import com.ixnolor.android.core.platform.data.entities.generated.unit.ExtraJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionUpdateJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson

/**
 * Builds one UnitUpdateJson per call and sends it through unitUseCase; onDismiss runs before every
 * send.
 */
class UnitUpdateSubmitter private constructor(
  val log: LogSink,
  val unitUseCase: UnitSyncRepository,
  val unitId: Int,
  val onCompleted: ((QuestionResult, EventTracker.SyncResult) -> Unit)?,
  val onDismiss: (() -> Unit)?
) : EventTracker, org.koin.core.component.KoinComponent {

  class Factory(
    private val log: LogSink,
    private val unitUseCase: UnitSyncRepository
  ) : EventTracker.Factory {
    override fun create(
      unitId: Int,
      onCompleted: ((QuestionResult, EventTracker.SyncResult) -> Unit)?,
      onDismiss: (() -> Unit)?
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
    attemptData: Map<String, Any>?,
    scormExtra: Course?
  ) {

    val unitUpdate = createUnitUpdate(
      id = itemId, startTime = startTime
    ).also {
      val json = it as UnitUpdateJson
      json.status = status
      // A missing score is sent as 100.
      json.score = score ?: 100f
      if (scormExtra != null) {
        json.extra = ExtraJson()
        (json.extra as ExtraJson?)?.update(scormExtra)
      }

      // ---------------- questions + answers ----------------
      if (quizQuestions != null && items != null) {
        val questionUpdates = mutableListOf<QuestionUpdateJson>()

        // zip stops at the shorter list, so questions or items without a partner get no update.
        quizQuestions.zip(items).forEach { (question, unit) ->
          questionUpdates.add(
            QuestionUpdateJson().apply {
              // An item with a null id is sent as id 0.
              id = unit.id ?: 0
              answers = n_2.j0(question, null).toAnswersJson()
              choices = n_2.j0(question, null).toAnswersJson().choices.map { choice ->
                QuestionUpdateJson().apply {
                  id = choice.id
                  answers = choice.answer?.toAnswersJson()
                  choices = null
                }
              }
            }
          )
        }

        // Questions are set only when both lists are non-null; otherwise the field is left
        // untouched.
        json.questions = questionUpdates
      }
    }

    sendUnitUpdate(unitUpdate)
  }

  override fun submitAssignment(
    itemId: Int,
    type: AnswerInputType,
    reply: String?,
    attachmentId: Int?,
    attemptData: Map<String, Any>?
  ) {
    // Nothing is sent, and onDismiss is not called, when there is neither a reply nor an
    // attachment.
    if (reply == null && attachmentId == null) {
      log.error("Assignment submission failed: both `reply` and `attachment_id` are nil.")
      return
    }

    val unitUpdate = createUnitUpdate(
      id = itemId, startTime = CommonUtils.currentTimeSeconds()
    ).also {
      val json = it as UnitUpdateJson
      json.type = type
      json.reply = reply
      json.attachmentId = attachmentId
    }

    sendUnitUpdate(unitUpdate)
  }

  override fun trackProgress(
    itemId: Int,
    scormExtra: Course,
    startTime: Int,
    attemptData: Map<String, Any>?
  ) {
    // Matching ignores case. A null footer or any other value maps to unknown. The score is passed
    // as null, so it is sent as 100.
    val status = when (scormExtra.footer?.lowercase()) {
      "completed", "passed" -> CompletionStatus.completed
      "failed" -> CompletionStatus.failed
      else -> CompletionStatus.unknown
    }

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
      it.time = CommonUtils.currentTimeSeconds()
      // Seconds elapsed since startTime. For example, a start of 1000 and a current time of 1090
      // give 90. From submitAssignment this is 0, or 1 if the second ticks between the two reads.
      it.totalTime = (it.time - startTime).toLong()
    }

  fun sendUnitUpdate(unitUpdate: QuestionResult) {
    // Called before the request, whatever its outcome.
    onDismiss?.invoke()
    unitUseCase.mapUnitNames(listOf(unitUpdate))
        .map(SyncResponseMapper.INSTANCE)
        .flatMap(RetryingCallback(this, unitUpdate, 2), false, Int.MAX_VALUE)
        .subscribe(
            CallbackAdapter(this, unitUpdate, 1),
            MultiHandler(this, unitUpdate, 3)
        )
  }
}
