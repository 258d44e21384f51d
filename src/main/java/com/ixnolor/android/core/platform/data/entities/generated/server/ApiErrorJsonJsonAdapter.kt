/*
 * Converts ApiErrorJson to and from JSON with the keys code and description. code is non-null. A
 * missing code key keeps the default from ApiErrorJson(), while an explicit null throws, so code
 * needs no seen-flag. description uses the seen-flag pattern.
 */
package com.ixnolor.android.core.platform.data.entities.generated.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.error2.ApiErrorCode

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ApiErrorJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "description",
  )

  private val apiErrorCodeNonNullAdapter: JsonAdapter<ApiErrorCode> =
      moshi.adapter(ApiErrorCode::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Absent keys keep the defaults of ApiErrorJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): ApiErrorJson {
    reader.beginObject()
    var codeValue: ApiErrorCode? = null
    var descriptionValue: String? = null
    var descriptionSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Util.unexpectedNull builds a JsonDataException naming the code field and the reader's
          // path; it is thrown, never stored.
          codeValue = apiErrorCodeNonNullAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
              "code", reader)
        }
        1 -> {
          descriptionValue = stringAdapter.fromJson(reader)
          descriptionSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ApiErrorJson().apply {
        // Example: {"description":"x"} leaves codeValue null, so code stays ApiErrorCode.unknown;
        // {"code":null} never gets here because of the throw above.
        this.code = codeValue ?: this.code
        if (descriptionSet) this.description = descriptionValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ApiErrorJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // code cannot be null on the instance, so it is always written as a value.
    apiErrorCodeNonNullAdapter.toJson(writer, value_.code)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiErrorJson)"
}
