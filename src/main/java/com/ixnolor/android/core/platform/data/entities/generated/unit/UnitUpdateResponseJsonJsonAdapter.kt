/*
 * Converts UnitUpdateResponseJson to and from JSON with Moshi. fromJson reads the seven snake_case
 * keys into locals, then copies the values that were present onto a new instance. success is the
 * only key that must not be null; every other key may be null or absent. key is not among the
 * names, so it is never read or written here and keeps its initial value after parsing.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.lms.model.AttemptStatus

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitUpdateResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnitUpdateResponseJson>() {

  /**
   * These indexes drive the when in fromJson: attempts_so_far is 0, success is 5 and unit_status
   * is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "attempts_so_far",
      "completion_date",
      "completion_timestamp",
      "message",
      "score",
      "success",
      "unit_status",
  )

  /**
   * One boxed Int adapter serves both attempts_so_far and completion_timestamp.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "attempts_so_far")

  /**
   * This adapter is also used for message.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "completion_date")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "score")

  /**
   * This is a primitive Boolean adapter for success, the only required key.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val attemptStatusAdapter: JsonAdapter<AttemptStatus?> =
      moshi.adapter(AttemptStatus::class.java, emptySet(), "unit_status")

  override fun fromJson(reader: JsonReader): UnitUpdateResponseJson {
    reader.beginObject()
    var attemptsSoFar: Int? = null
    var completionDate: String? = null
    var completionTimestamp: Int? = null
    var message: String? = null
    var score: Float? = null
    // success is a Boolean? here so absence can be told from false. It needs no Set flag because
    // reading a null throws instead.
    var success: Boolean? = null
    var unitStatus: AttemptStatus? = null
    var attemptsSoFarSet: Boolean = false
    var completionDateSet: Boolean = false
    var completionTimestampSet: Boolean = false
    var messageSet: Boolean = false
    var scoreSet: Boolean = false
    var unitStatusSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attemptsSoFar = intAdapter.fromJson(reader)
          attemptsSoFarSet = true
        }
        1 -> {
          completionDate = stringAdapter.fromJson(reader)
          completionDateSet = true
        }
        2 -> {
          completionTimestamp = intAdapter.fromJson(reader)
          completionTimestampSet = true
        }
        3 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }
        4 -> {
          score = floatAdapter.fromJson(reader)
          scoreSet = true
        }
        5 -> {
          // A JSON null throws here, but a missing success key is accepted.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        6 -> {
          unitStatus = attemptStatusAdapter.fromJson(reader)
          unitStatusSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each optional field is assigned only when its key appeared, even if the value read was null.
    val result = UnitUpdateResponseJson().apply {
        if (attemptsSoFarSet) this.attemptsSoFar = attemptsSoFar
    }.apply {
        if (completionDateSet) this.completionDate = completionDate
    }.apply {
        if (completionTimestampSet) this.completionTimestamp = completionTimestamp
    }.apply {
        if (messageSet) this.message = message
    }.apply {
        if (scoreSet) this.score = score
    }.apply {
        // If success never appeared, the field keeps false; for example {"message": "x"} parses
        // with isDismissible false.
        this.success = success ?: this.success
    }.apply {
        if (unitStatusSet) this.unitStatus = unitStatus
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UnitUpdateResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempts_so_far")
    intAdapter.toJson(writer, value_.attemptsSoFar)
    writer.name("completion_date")
    stringAdapter.toJson(writer, value_.completionDate)
    writer.name("completion_timestamp")
    intAdapter.toJson(writer, value_.completionTimestamp)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("score")
    floatAdapter.toJson(writer, value_.score)
    writer.name("success")
    // success is always written as a boolean, never as null.
    booleanAdapter.toJson(writer, value_.success)
    writer.name("unit_status")
    attemptStatusAdapter.toJson(writer, value_.unitStatus)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UnitUpdateResponseJson)"
}
