/*
 * Converts UnitViewedUpdateJson to and from a JSON object with three non-null keys. fromJson
 * rejects a null value for any of them with JsonDataException. An absent key is still tolerated
 * and leaves that field at 0.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitViewedUpdateJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnitViewedUpdateJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "course_id",
      "unit_id",
      "viewed_timestamp",
  )

  /**
   * This primitive Int adapter is shared by course_id and unit_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "course_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "viewed_timestamp")

  override fun fromJson(reader: JsonReader): UnitViewedUpdateJson {
    reader.beginObject()
    // These locals are nullable only to tell "not read" apart from "read". No Set flags are needed
    // because nothing nullable is ever stored.
    var courseId: Int? = null
    var unitId: Int? = null
    var viewedTimestamp: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          courseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_id",
              "course_id", reader)
        }
        1 -> {
          unitId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit_id", "unit_id",
              reader)
        }
        2 -> {
          viewedTimestamp = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("viewed_timestamp", "viewed_timestamp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = UnitViewedUpdateJson().apply {
        // For example, {"course_id": 7, "viewed_timestamp": 100} yields courseId 7, unitId 0 and
        // viewedTimestamp 100.
        this.courseId = courseId ?: this.courseId
    }.apply {
        this.unitId = unitId ?: this.unitId
    }.apply {
        this.viewedTimestamp = viewedTimestamp ?: this.viewedTimestamp
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UnitViewedUpdateJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course_id")
    intAdapter.toJson(writer, value_.courseId)
    writer.name("unit_id")
    intAdapter.toJson(writer, value_.unitId)
    writer.name("viewed_timestamp")
    // All three values are written as numbers, never as null.
    longAdapter.toJson(writer, value_.viewedTimestamp)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UnitViewedUpdateJson)"
}
