/*
 * Converts UnitVideoSourceJson to and from a JSON object whose only known key is url. Any other
 * key is skipped.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitVideoSourceJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnitVideoSourceJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
     "url"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Reads one object. Both {"url": null} and {} leave url null, but only the first sets urlSet.
   * The field already defaults to null, so the outcome is the same either way.
   */
  override fun fromJson(reader: JsonReader): UnitVideoSourceJson {
    reader.beginObject()
    var url: String? = null
    var urlSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          urlSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = UnitVideoSourceJson().apply {
        if (urlSet) this.url = url
    }
    return result
  }

  /**
   * Writes url, which also carries labelText because the two share one field.
   */
  override fun toJson(writer: JsonWriter, value_: UnitVideoSourceJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UnitVideoSourceJson)"
}
