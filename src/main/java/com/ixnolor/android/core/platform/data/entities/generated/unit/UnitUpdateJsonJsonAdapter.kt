/*
 * Converts UnitUpdateJson to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals and records which optional keys appeared. It then builds a new
 * UnitUpdateJson and copies over only what was present, so absent keys keep the class defaults.
 * Unknown keys are skipped. A null for course_id, id or time fails with JsonDataException. toJson
 * hands all eleven fields to their adapters in a fixed order. Whether nulls appear in the output
 * depends on the writer's serializeNulls setting.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.lms.model.AnswerInputType
import app.lms.model.CompletionStatus

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitUpdateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UnitUpdateJson>() {

  /**
   * selectName returns a name's index in this list, and the when branches in fromJson are keyed to
   * those indexes; for example "course_id" is 3 and "time" is 9. Inserting or reordering a name
   * here shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "extra",
      "questions",
      "attachment_id",
      "course_id",
      "id",
      "reply",
      "reply_type",
      "score",
      "status",
      "time",
      "totaltime",
  )

  private val extraJsonAdapter: JsonAdapter<ExtraJson?> =
      moshi.adapter(ExtraJson::class.java, emptySet(), "_extra")

  private val listOfQuestionUpdateJsonAdapter: JsonAdapter<MutableList<QuestionUpdateJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionUpdateJson::class.java),
      emptySet(), "_questions")

  /**
   * This is a boxed Int adapter, so a JSON null is accepted and stored as a null attachmentId.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "attachment_id")

  /**
   * This is a primitive Int adapter, shared by course_id and id; both reads reject null.
   */
  private val intAdapter1: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "course_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reply")

  private val answerInputTypeAdapter: JsonAdapter<AnswerInputType?> =
      moshi.adapter(AnswerInputType::class.java, emptySet(), "reply_type")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "score")

  private val completionStatusAdapter: JsonAdapter<CompletionStatus?> =
      moshi.adapter(CompletionStatus::class.java, emptySet(), "status")

  /**
   * time uses a primitive Long adapter and totaltime a boxed one, so only totaltime may be null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  private val longAdapter1: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "totaltime")

  /**
   * Expects the reader at the start of an object and consumes the whole object, including the
   * nested extra and questions values.
   */
  override fun fromJson(reader: JsonReader): UnitUpdateJson {
    reader.beginObject()
    // These locals start null. For required keys, a null after the loop means the key never
    // appeared.
    var _extra: ExtraJson? = null
    var _questions: MutableList<QuestionUpdateJson>? = null
    var attachmentId: Int? = null
    var courseId: Int? = null
    var id: Int? = null
    var reply: String? = null
    var replyType: AnswerInputType? = null
    var score: Float? = null
    var status: CompletionStatus? = null
    var time: Long? = null
    var totalTime: Long? = null
    // The flags tell "key absent" apart from "key present with null" for the nullable fields. With
    // {"reply": null}, replySet becomes true and reply is stored as null. With no reply key, the
    // field keeps its default.
    var extraSet: Boolean = false
    var questionsSet: Boolean = false
    var attachmentIdSet: Boolean = false
    var replySet: Boolean = false
    var replyTypeSet: Boolean = false
    var scoreSet: Boolean = false
    var statusSet: Boolean = false
    var totalTimeSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _extra = extraJsonAdapter.fromJson(reader)
          extraSet = true
        }
        1 -> {
          _questions = listOfQuestionUpdateJsonAdapter.fromJson(reader)
          questionsSet = true
        }
        2 -> {
          attachmentId = intAdapter.fromJson(reader)
          attachmentIdSet = true
        }
        3 -> {
          // A JSON null here throws immediately instead of leaving courseId at 0.
          courseId = intAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("course_id",
              "course_id", reader)
        }
        4 -> {
          id = intAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        5 -> {
          reply = stringAdapter.fromJson(reader)
          replySet = true
        }
        6 -> {
          replyType = answerInputTypeAdapter.fromJson(reader)
          replyTypeSet = true
        }
        7 -> {
          score = floatAdapter.fromJson(reader)
          scoreSet = true
        }
        8 -> {
          status = completionStatusAdapter.fromJson(reader)
          statusSet = true
        }
        9 -> {
          time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        10 -> {
          totalTime = longAdapter1.fromJson(reader)
          totalTimeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must run before skipValue: the name is consumed first, then its entire value,
          // including any nested structure.
          reader.skipValue()
        }
      }
    }
    // This closes the object so the reader is positioned after it for the caller.
    reader.endObject()
    // The no-arg constructor gives every field its declared default, and each apply step overrides
    // only what was read.
    val result = UnitUpdateJson().apply {
        if (extraSet) this._extra = _extra
    }.apply {
        if (questionsSet) this._questions = _questions
    }.apply {
        if (attachmentIdSet) this.attachmentId = attachmentId
    }.apply {
        // Required keys have no flag; absence shows up as a null local. If course_id never
        // appeared, courseId stays 0.
        this.courseId = courseId ?: this.courseId
    }.apply {
        this.id = id ?: this.id
    }.apply {
        if (replySet) this.reply = reply
    }.apply {
        if (replyTypeSet) this.replyType = replyType
    }.apply {
        if (scoreSet) this._score = score
    }.apply {
        if (statusSet) this._status = status
    }.apply {
        // For example, {"id": 5} alone produces id 5, courseId 0 and time 0.
        this.time = time ?: this.time
    }.apply {
        if (totalTimeSet) this.totalTime = totalTime
    }
    return result
  }

  /**
   * Names are written in the same order as options, but readers match by name and do not depend on
   * that order.
   */
  override fun toJson(writer: JsonWriter, value_: UnitUpdateJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extra")
    // Only _extra and _questions are written under extra and questions; questionsCache and
    // extraCache are never written.
    extraJsonAdapter.toJson(writer, value_._extra)
    writer.name("questions")
    listOfQuestionUpdateJsonAdapter.toJson(writer, value_._questions)
    writer.name("attachment_id")
    intAdapter.toJson(writer, value_.attachmentId)
    writer.name("course_id")
    intAdapter1.toJson(writer, value_.courseId)
    writer.name("id")
    intAdapter1.toJson(writer, value_.id)
    writer.name("reply")
    stringAdapter.toJson(writer, value_.reply)
    writer.name("reply_type")
    answerInputTypeAdapter.toJson(writer, value_.replyType)
    writer.name("score")
    // _score and _status are written directly rather than through the score and status interface
    // getters.
    floatAdapter.toJson(writer, value_._score)
    writer.name("status")
    completionStatusAdapter.toJson(writer, value_._status)
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("totaltime")
    longAdapter1.toJson(writer, value_.totalTime)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UnitUpdateJson)"
}
