/*
 * Reads and writes UnitDelayAvailabilityJson as a JSON object with the optional keys points and
 * passed. fromJson keeps each value with a flag, skips other keys and sets only the flagged values
 * on a new instance. toJson writes both keys in that order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitDelayAvailabilityJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UnitDelayAvailabilityJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "points",
      "passed",
  )

  /**
   * Boxed Int: null is allowed, while a fractional value such as 2.5 fails the read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "points")

  /**
   * Boxed Boolean: true, false or null are accepted, and any other token fails.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "passed")

  /**
   * Absent keys keep the defaults of UnitDelayAvailabilityJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): UnitDelayAvailabilityJson {
    reader.beginObject()
    var pointsValue: Int? = null
    var passedValue: Boolean? = null
    var pointsSet: Boolean = false
    var passedSet: Boolean = false
    // Runs until the closing brace. The last of any duplicate keys wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pointsValue = nullableIntAdapter.fromJson(reader)
          pointsSet = true
        }
        1 -> {
          passedValue = nullableBooleanAdapter.fromJson(reader)
          passedSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"points":10} gives points 10 and passed null, and {} leaves both null.
    val result = UnitDelayAvailabilityJson().apply {
        if (pointsSet) this.points = pointsValue
        if (passedSet) this.passed = passedValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UnitDelayAvailabilityJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written. Whether a null value appears depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("points")
    nullableIntAdapter.toJson(writer, value_.points)
    writer.name("passed")
    nullableBooleanAdapter.toJson(writer, value_.passed)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UnitDelayAvailabilityJson)"
}
