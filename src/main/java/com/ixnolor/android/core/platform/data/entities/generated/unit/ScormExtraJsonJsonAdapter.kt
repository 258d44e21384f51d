/*
 * Reads and writes ScormExtraJson as a flat JSON object with five keys. fromJson records each key
 * it meets in a value and a flag, skips every other key, and after the closing brace applies only
 * the flagged values to a new instance. toJson writes all five keys back in the order of options.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ScormExtraJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ScormExtraJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "header",
      "count",
      "footer",
      "note",
      "title_text",
  )

  /**
   * One adapter serves header, footer, note and title_text.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "header")

  /**
   * Boxed Int, so a JSON null for count reads as null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

  /**
   * Absent keys keep the defaults of ScormExtraJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): ScormExtraJson {
    reader.beginObject()
    var headerValue: String? = null
    var countValue: Int? = null
    var footerValue: String? = null
    var noteValue: String? = null
    var titleTextValue: String? = null
    var headerSet: Boolean = false
    var countSet: Boolean = false
    var footerSet: Boolean = false
    var noteSet: Boolean = false
    var titleTextSet: Boolean = false
    // Key order in the input does not matter, because each name is matched on its own.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          headerValue = stringAdapter.fromJson(reader)
          headerSet = true
        }
        1 -> {
          // A fractional or non-numeric count fails the whole read.
          countValue = nullableIntAdapter.fromJson(reader)
          countSet = true
        }
        2 -> {
          footerValue = stringAdapter.fromJson(reader)
          footerSet = true
        }
        3 -> {
          noteValue = stringAdapter.fromJson(reader)
          noteSet = true
        }
        4 -> {
          titleTextValue = stringAdapter.fromJson(reader)
          titleTextSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"count":3,"note":null} gives count 3, note null and the other three fields null.
    // Every default is null too, so an explicit null and a missing key look the same afterwards.
    val result = ScormExtraJson().apply {
        if (headerSet) this.header = headerValue
        if (countSet) this.count = countValue
        if (footerSet) this.footer = footerValue
        if (noteSet) this.note = noteValue
        if (titleTextSet) this.titleText = titleTextValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ScormExtraJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each null field still goes through its adapter, which writes a JSON null for the name just
    // emitted. The writer's serializeNulls setting decides whether that pair appears.
    writer.beginObject()
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("footer")
    stringAdapter.toJson(writer, value_.footer)
    writer.name("note")
    stringAdapter.toJson(writer, value_.note)
    writer.name("title_text")
    stringAdapter.toJson(writer, value_.titleText)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ScormExtraJson)"
}
