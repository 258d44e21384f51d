package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CourseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CourseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
  )

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Absent keys keep the defaults of CourseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): CourseJson {
    reader.beginObject()
    var idValue: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CourseJson().apply {
        this.id = idValue ?: this.id
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CourseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CourseJson)"
}
