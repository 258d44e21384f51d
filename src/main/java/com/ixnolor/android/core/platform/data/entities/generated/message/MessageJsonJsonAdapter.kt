package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
public class MessageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageJson>() {

  /**
   * Reads success; every other key is skipped.
   */
  override fun fromJson(reader: JsonReader): MessageJson {
    val value = MessageJson()
    reader.beginObject()
    while (reader.hasNext()) {
      if (reader.nextName() == "success" && reader.peek() == JsonReader.Token.BOOLEAN) value.success = reader.nextBoolean()
      else reader.skipValue()
    }
    reader.endObject()
    return value
  }

  override fun toJson(writer: JsonWriter, value_: MessageJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success").value(value_.success)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageJson)"
}
