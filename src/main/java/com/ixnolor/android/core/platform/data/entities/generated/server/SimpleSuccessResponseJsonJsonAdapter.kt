/*
 * Converts SimpleSuccessResponseJson to and from JSON with the keys success, message and error.
 * success is a non-null Boolean: a missing key leaves the default false and a JSON null fails, so
 * it has no seen-flag. message and error are nullable and are copied only when their keys appear.
 * error is parsed by the ApiErrorJson adapter that Moshi supplies.
 */
package com.ixnolor.android.core.platform.data.entities.generated.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class SimpleSuccessResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleSuccessResponseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "success",
      "message",
      "error",
  )

  /**
   * Boolean::class.java is the primitive boolean, whose Moshi adapter does not accept JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val apiErrorJsonAdapter: JsonAdapter<ApiErrorJson?> =
      moshi.adapter(ApiErrorJson::class.java, emptySet(), "error")

  /**
   * Absent keys keep the defaults of SimpleSuccessResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): SimpleSuccessResponseJson {
    reader.beginObject()
    var successValue: Boolean? = null
    var messageValue: String? = null
    var errorValue: ApiErrorJson? = null
    var messageSet: Boolean = false
    var errorSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for success ends in JsonDataException, raised either by the primitive
          // adapter or by unexpectedNull.
          successValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          messageValue = stringAdapter.fromJson(reader)
          messageSet = true
        }
        2 -> {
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
    reader.endObject()
    val result = SimpleSuccessResponseJson().apply {
        // Example: {"message":"ok"} gives success false, message "ok" and error null;
        // {"success":true,"error":null} gives success true and error null.
        this.success = successValue ?: this.success
        if (messageSet) this.message = messageValue
        if (errorSet) this.error = errorValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SimpleSuccessResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("error")
    // A null error goes through the nullable ApiErrorJson adapter; with serializeNulls off the
    // writer drops the error key.
    apiErrorJsonAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SimpleSuccessResponseJson)"
}
