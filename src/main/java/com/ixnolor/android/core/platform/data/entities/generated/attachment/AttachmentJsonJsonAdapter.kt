/*
 * Converts AttachmentJson to and from a JSON object with the keys id, title and key. fromJson
 * reads the object's names in one pass, keeps each known value in a local with a flag saying the
 * key appeared, and only then builds a fresh AttachmentJson and copies in the flagged values.
 * toJson writes the same three keys in that fixed order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class AttachmentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "title",
      "key",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * One String adapter reads and writes both title and key.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Absent keys keep the defaults of AttachmentJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): AttachmentJson {
    reader.beginObject()
    var idValue: Int? = null
    var titleValue: String? = null
    var keyValue: String? = null
    var idSet: Boolean = false
    var titleSet: Boolean = false
    var keySet: Boolean = false
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, for example 2 for "key", or -1 for a
      // name not listed.
      when (reader.selectName(options)) {
        0 -> {
          idValue = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        1 -> {
          titleValue = stringAdapter.fromJson(reader)
          titleSet = true
        }
        2 -> {
          keyValue = stringAdapter.fromJson(reader)
          keySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so it is skipped first; skipValue then
          // drops the whole value, even a nested object, and the loop goes on at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AttachmentJson().apply {
        if (idSet) this.id = idValue
        if (titleSet) this.title = titleValue
        if (keySet) this.key = keyValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AttachmentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AttachmentJson)"
}
