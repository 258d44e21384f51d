/*
 * Converts SingleMessageResponseJson to and from a JSON object with the keys success and
 * message_id. Both fields are non-null, so there are no Set flags: an absent key leaves its
 * default, false or 0.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class SingleMessageResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SingleMessageResponseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "success",
      "message_id",
  )

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "messageId")

  /**
   * Absent keys keep the defaults of SingleMessageResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): SingleMessageResponseJson {
    reader.beginObject()
    // The boxed locals stay null until their key is read, which is how fromJson tells an absent
    // key apart.
    var successValue: Boolean? = null
    var messageIdValue: Int? = null
    while (reader.hasNext()) {
      // A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          successValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          // The error names the property messageId and the key message_id.
          messageIdValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "message_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success": true} gives success true and messageId 0, and an empty object gives
    // false and 0.
    val result = SingleMessageResponseJson().apply {
        this.success = successValue ?: this.success
        this.messageId = messageIdValue ?: this.messageId
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SingleMessageResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, so a default instance comes out as {"success": false,
    // "message_id": 0}.
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message_id")
    intAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SingleMessageResponseJson)"
}
