/*
 * Converts ILTRegistrationRequestJson to and from a JSON object with Moshi. The properties
 * courseId and unitId map to event_id and unit_id. Both are non-null Ints read through one
 * primitive adapter, and action goes through the adapter Moshi supplies for RegistrationAction.
 * fromJson builds a new instance after the object ends, and toJson writes all three keys.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.lms.model.RegistrationAction

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ILTRegistrationRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ILTRegistrationRequestJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "event_id",
      "unit_id",
      "action",
  )

  /**
   * One primitive Int adapter serves both event_id and unit_id.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "courseId")

  private val registrationActionAdapter: JsonAdapter<RegistrationAction?> =
      moshi.adapter(RegistrationAction::class.java, emptySet(), "action")

  /**
   * Absent keys keep the defaults of ILTRegistrationRequestJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): ILTRegistrationRequestJson {
    reader.beginObject()
    var courseIdValue: Int? = null
    var unitIdValue: Int? = null
    var actionValue: RegistrationAction? = null
    // Only action has a Set flag. For the two ids, a null local means the key was missing.
    var actionSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null event_id fails with Moshi's unexpected-null error, naming courseId
          // and event_id.
          courseIdValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
              "event_id", reader)
        }
        1 -> {
          unitIdValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitId",
              "unit_id", reader)
        }
        2 -> {
          actionValue = registrationActionAdapter.fromJson(reader)
          actionSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ILTRegistrationRequestJson().apply {
        // Example: {"unit_id":5} gives courseId 0 and unitId 5, since a missing key keeps the
        // constructor default.
        this.courseId = courseIdValue ?: this.courseId
        this.unitId = unitIdValue ?: this.unitId
        if (actionSet) this.action = actionValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ILTRegistrationRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    // courseId is written under event_id, mirroring how fromJson reads it.
    intAdapter.toJson(writer, value_.courseId)
    writer.name("unit_id")
    intAdapter.toJson(writer, value_.unitId)
    writer.name("action")
    registrationActionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ILTRegistrationRequestJson)"
}
