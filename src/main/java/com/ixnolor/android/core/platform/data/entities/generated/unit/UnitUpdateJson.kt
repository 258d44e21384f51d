/*
 * Holds one unit reply record read from and written to JSON, and presents it as a QuestionResult.
 * Each interface member is a getter over a mutable JSON-backed field, so setting time, reply or
 * _score shows up at once as timeSpent, feedback or score. Nested questions and extra come from
 * their own JSON types. children returns a fresh copy of the question list on every read, and
 * setChildren replaces that list.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import app.lms.model.AnswerInputType
import app.lms.model.CompletionStatus
import app.lms.model.Holder
import app.lms.model.Node
import app.lms.model.QuestionResult

@JsonClass(generateAdapter = true)
class UnitUpdateJson : QuestionResult {

  override var id: Int = 0

  var courseId: Int = 0

  var time: Long = 0

  var replyType: AnswerInputType? = null

  var reply: String? = null

  var attachmentId: Int? = null
  override val sortOrder: Int? get() = attachmentId

  @Json(name = "questions")
  var _questions: MutableList<QuestionUpdateJson>? = null

  @Transient
  var questionsCache: List<Node>? = null

  val extra: Holder?
    get() = _extra as? Holder

  // ——— JSON-backed props ———
  @Json(name = "extra")
  var _extra: ExtraJson? = null

  @Transient
  var extraCache: Holder? = null
  override val scoring: Holder? get() = extra

  /**
   * --- QuestionResult ---
   */
  override val status: CompletionStatus? get() = _status
  override val score: Float? get() = _score
  override val timeSpent: Long get() = time
  override val feedback: String? get() = reply

  /**
   * --- INTERNAL JSON PROPERTIES ---
   */
  var _status: CompletionStatus? = null

  var totalTime: Long? = null
  override val duration: Long? get() = totalTime

  var _score: Float? = null

  override val priority: Int get() = courseId

  override val inputType: AnswerInputType?
    get() = replyType

  override val children: List<Node>
    get() = _questions?.map { it }?.toMutableList() ?: mutableListOf()

  fun setChildren(value: List<Node>?) {
    _questions?.clear()
    questionsCache = questionsCache
    // Every element must be a QuestionUpdateJson or the cast throws ClassCastException. A null
    // value leaves _questions null, and children then returns an empty list.
    _questions = value?.map { it as QuestionUpdateJson }?.toMutableList()
  }

}
