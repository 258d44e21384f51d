/*
 * Converts PasswordResetResponseJson to and from JSON with Moshi, where is_archived is the only
 * known key. fromJson reads it into isArchived, skips other keys and keeps the default when the
 * key is absent, and toJson writes it back.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class PasswordResetResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordResetResponseJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "is_archived",
  )

  /**
   * The boxed Boolean type makes Moshi's built-in adapter accept and write null; the primitive
   * type would fail on an explicit null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArchived")

  /**
   * Absent keys keep the defaults of PasswordResetResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): PasswordResetResponseJson {
    reader.beginObject()
    var isArchivedValue: Boolean? = null
    var isArchivedSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A value that is neither a boolean nor null, such as the string "true", makes the
          // adapter throw JsonDataException.
          isArchivedValue = nullableBooleanAdapter.fromJson(reader)
          isArchivedSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = PasswordResetResponseJson().apply {
        if (isArchivedSet) this.isArchived = isArchivedValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PasswordResetResponseJson?) {
    // Writing a null reply throws; wrap the adapter with nullSafe to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_archived")
    nullableBooleanAdapter.toJson(writer, value_.isArchived)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PasswordResetResponseJson)"
}
