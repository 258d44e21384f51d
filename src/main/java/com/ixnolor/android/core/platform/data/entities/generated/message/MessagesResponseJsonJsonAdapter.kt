/*
 * Maps the messages reply to MessagesResponseJson and back with Moshi. fromJson reads keys until
 * the object ends, sends messages to a list adapter and skips the rest. It then fills a new
 * MessagesResponseJson with only the keys it saw, and toJson writes the list back under messages.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName", "RedundantVisibilityModifier")
public class MessagesResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesResponseJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "messages",
  )

  /**
   * The adapter is built for List<MessageJson>, so MessageJson's own adapter decodes every
   * element. The lookup happens once, here.
   */
  private val listOfMessageJsonAdapter: JsonAdapter<List<MessageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageJson::class.java), emptySet(), "messages")

  /**
   * Absent keys keep the defaults of MessagesResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): MessagesResponseJson {
    reader.beginObject()
    var messagesValue: List<MessageJson>? = null
    var messagesSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messagesValue = listOfMessageJsonAdapter.fromJson(reader)
          messagesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = MessagesResponseJson().apply {
        // Example: {} and {"messages": null} both end with messages null. In the first the key is
        // absent; in the second the flag is set with a null value.
        if (messagesSet) this.messages = messagesValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MessagesResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfMessageJsonAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessagesResponseJson)"
}
