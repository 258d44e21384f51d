package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CourseSharedFilesResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CourseSharedFilesResponseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "shared_files",
  )

  private val listOfSharedFileJsonAdapter: JsonAdapter<List<SharedFileJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SharedFileJson::class.java), emptySet(), "sharedFiles")

  /**
   * Absent keys keep the defaults of CourseSharedFilesResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): CourseSharedFilesResponseJson {
    reader.beginObject()
    var sharedFilesValue: List<SharedFileJson>? = null
    var sharedFilesSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sharedFilesValue = listOfSharedFileJsonAdapter.fromJson(reader)
          sharedFilesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CourseSharedFilesResponseJson().apply {
        if (sharedFilesSet) this.sharedFiles = sharedFilesValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CourseSharedFilesResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shared_files")
    listOfSharedFileJsonAdapter.toJson(writer, value_.sharedFiles)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CourseSharedFilesResponseJson)"
}
