/*
 * Converts CaptionsEntryJson to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson collects each known key into a local plus a Set flag, then builds a fresh
 * CaptionsEntryJson and copies in the keys that appeared. toJson writes the six fields back under
 * the same keys.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CaptionsEntryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CaptionsEntryJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "url",
      "language",
      "label",
      "primary",
  )

  /**
   * Uses the boxed Int type so id can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * One String adapter serves name, url, language and label alike.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "primary")

  /**
   * Absent keys keep the defaults of CaptionsEntryJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): CaptionsEntryJson {
    reader.beginObject()
    var idValue: Int? = null
    var nameValue: String? = null
    var urlValue: String? = null
    var languageValue: String? = null
    var labelValue: String? = null
    var primaryValue: Boolean? = null
    var idSet: Boolean = false
    var nameSet: Boolean = false
    var urlSet: Boolean = false
    var languageSet: Boolean = false
    var labelSet: Boolean = false
    var primarySet: Boolean = false
    while (reader.hasNext()) {
      // Example: for {"url":"a.vtt","lang":"en"}, url matches index 2 and sets urlValue and
      // urlSet, while lang gives -1 and is skipped, so the result has a url and a null language.
      when (reader.selectName(options)) {
        0 -> {
          idValue = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        1 -> {
          nameValue = stringAdapter.fromJson(reader)
          nameSet = true
        }
        2 -> {
          urlValue = stringAdapter.fromJson(reader)
          urlSet = true
        }
        3 -> {
          languageValue = stringAdapter.fromJson(reader)
          languageSet = true
        }
        4 -> {
          labelValue = stringAdapter.fromJson(reader)
          labelSet = true
        }
        5 -> {
          primaryValue = nullableBooleanAdapter.fromJson(reader)
          primarySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CaptionsEntryJson().apply {
        // Every default of CaptionsEntryJson is null, so an absent key and an explicit null end up
        // the same here. The flags only matter if a field gets a non-null default.
        if (idSet) this.id = idValue
        if (nameSet) this.name = nameValue
        if (urlSet) this.url = urlValue
        if (languageSet) this.language = languageValue
        if (labelSet) this.label = labelValue
        if (primarySet) this.primary = primaryValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CaptionsEntryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("primary")
    nullableBooleanAdapter.toJson(writer, value_.primary)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CaptionsEntryJson)"
}
