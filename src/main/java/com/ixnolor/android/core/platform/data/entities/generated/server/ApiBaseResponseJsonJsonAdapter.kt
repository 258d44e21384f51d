/*
 * Reads the error object out of a failed API reply with Moshi. fromJson hands the error key to
 * ApiErrorJson's adapter and skips every other key, and toJson writes only that key back. The
 * nested adapter is looked up once and shared by each call.
 */
package com.ixnolor.android.core.platform.data.entities.generated.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ApiBaseResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBaseResponseJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "error",
  )

  private val apiErrorJsonAdapter: JsonAdapter<ApiErrorJson?> =
      moshi.adapter(ApiErrorJson::class.java, emptySet(), "error")

  /**
   * Absent keys keep the defaults of ApiBaseResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): ApiBaseResponseJson {
    reader.beginObject()
    var errorValue: ApiErrorJson? = null
    var errorSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Example: {"success": false, "error": {...}} skips success and decodes the error, while
          // {"error": null} sets errorSet but leaves error null.
          errorValue = apiErrorJsonAdapter.fromJson(reader)
          errorSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is past the closing brace for the caller.
    reader.endObject()
    val result = ApiBaseResponseJson().apply {
        if (errorSet) this.error = errorValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ApiBaseResponseJson?) {
    // A null reply is refused here; a nullSafe wrapper writes it as JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    apiErrorJsonAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiBaseResponseJson)"
}
