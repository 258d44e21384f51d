/*
 * Converts MessageToSendJson to and from a JSON object with the keys title, body, attachment_id,
 * recipients and reply_id. All five are nullable, so each has a Set flag, and an explicit JSON
 * null is stored as null rather than rejected. recipients1 has no key in options, so it is neither
 * read nor written here.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson

@Suppress("ClassName", "RedundantVisibilityModifier")
public class MessageToSendJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MessageToSendJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "body",
      "attachment_id",
      "recipients",
      "reply_id",
  )

  /**
   * Shared by title and body.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Integer adapter, which can yield null. attachment_id and
   * reply_id share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "attachmentId")

  /**
   * The recipients object is parsed and written by the MessageToSendRecipientsJson adapter that
   * Moshi supplies.
   */
  private val messageToSendRecipientsJsonAdapter: JsonAdapter<MessageToSendRecipientsJson?> =
      moshi.adapter(MessageToSendRecipientsJson::class.java, emptySet(), "recipients")

  /**
   * Absent keys keep the defaults of MessageToSendJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): MessageToSendJson {
    reader.beginObject()
    var titleValue: String? = null
    var bodyValue: String? = null
    var attachmentIdValue: Int? = null
    var recipientsValue: MessageToSendRecipientsJson? = null
    var replyIdValue: Int? = null
    var titleSet: Boolean = false
    var bodySet: Boolean = false
    var attachmentIdSet: Boolean = false
    var recipientsSet: Boolean = false
    var replyIdSet: Boolean = false
    while (reader.hasNext()) {
      // Keys may come in any order, and a key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          titleValue = stringAdapter.fromJson(reader)
          titleSet = true
        }
        1 -> {
          bodyValue = stringAdapter.fromJson(reader)
          bodySet = true
        }
        2 -> {
          attachmentIdValue = nullableIntAdapter.fromJson(reader)
          attachmentIdSet = true
        }
        3 -> {
          recipientsValue = messageToSendRecipientsJsonAdapter.fromJson(reader)
          recipientsSet = true
        }
        4 -> {
          replyIdValue = nullableIntAdapter.fromJson(reader)
          replyIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title": "Hi", "reply_id": null} gives title Hi and replyId null, and leaves body,
    // attachmentId and recipients at null.
    val result = MessageToSendJson().apply {
        if (titleSet) this.title = titleValue
        if (bodySet) this.body = bodyValue
        if (attachmentIdSet) this.attachmentId = attachmentIdValue
        if (recipientsSet) this.recipients = recipientsValue
        if (replyIdSet) this.replyId = replyIdValue
    }
    return result
  }

  /**
   * Every key is written in the options order, so a round trip through fromJson restores the same
   * five fields.
   */
  override fun toJson(writer: JsonWriter, value_: MessageToSendJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("attachment_id")
    // A null attachmentId goes through the boxed Int adapter as JSON null. With the writer's
    // serializeNulls off, which is Moshi's default, the attachment_id key is then dropped too.
    nullableIntAdapter.toJson(writer, value_.attachmentId)
    writer.name("recipients")
    messageToSendRecipientsJsonAdapter.toJson(writer, value_.recipients)
    writer.name("reply_id")
    nullableIntAdapter.toJson(writer, value_.replyId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MessageToSendJson)"
}
