/*
 * Reads and writes one recipient search entry by hand. fromJson fills a MessageRecipientInfoJson
 * made before the loop and reads every known key as text, so a value sent as a number or a string
 * lands the same way. toJson writes the five keys back, all as strings or null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import recipients.RecipientType

@Suppress("ClassName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
public class MessageRecipientInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageRecipientInfoJson>() {

  /**
   * The position of each name is the index selectName returns, and that index picks the branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "login", "avatar", "type")

  /** Reads a value that may be a string, a number or null as text. */
  private fun readText(reader: JsonReader): String? =
      if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

  override fun fromJson(reader: JsonReader): MessageRecipientInfoJson {
    val result = MessageRecipientInfoJson()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An id of 42 is stored as "42", and getId trims it and parses it back to 42. A boolean,
        // object or array here makes nextString throw.
        0 -> result.idText = readText(reader)
        1 -> result.title = readText(reader)
        2 -> result.login = readText(reader)
        3 -> result.avatar = readText(reader)
        // An unknown kind leaves the type null; the recipient list sets it from the list it is in.
        4 -> result.type = readText(reader)?.let { name -> RecipientType.values().firstOrNull { it.name == name } }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MessageRecipientInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id").value(value_.idText)
    writer.name("name").value(value_.title)
    writer.name("login").value(value_.login)
    writer.name("avatar").value(value_.avatar)
    // The enum constant's name goes out, which is the same text fromJson matches when reading.
    writer.name("type").value(value_.type?.name)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageRecipientInfoJson)"
}
