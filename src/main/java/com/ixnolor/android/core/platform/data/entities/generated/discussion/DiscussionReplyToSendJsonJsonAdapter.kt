/*
 * Maps a JSON object with text, parent_id, attachment and attachment_name to
 * DiscussionReplyToSendJson and back. fromJson reads keys in any order, skips unknown ones and
 * records each known value with a Set flag. Only after the closing brace does it copy the flagged
 * values onto a fresh default object. toJson always writes all four keys in the same order.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class DiscussionReplyToSendJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionReplyToSendJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "text",
      "parent_id",
      "attachment",
      "attachment_name",
  )

  /**
   * Shared by text, attachment and attachment_name; a JSON null decodes to null.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * Boxed Integer for parent_id, so null is allowed, but a fraction or a number past Int range
   * fails.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "parentId")

  /**
   * Absent keys keep the defaults of DiscussionReplyToSendJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): DiscussionReplyToSendJson {
    // The value must be a JSON object; anything else throws before any key is read.
    reader.beginObject()
    var textValue: String? = null
    var parentIdValue: Int? = null
    var attachmentValue: String? = null
    var attachmentNameValue: String? = null
    var textSet: Boolean = false
    var parentIdSet: Boolean = false
    var attachmentSet: Boolean = false
    var attachmentNameSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          textValue = stringAdapter.fromJson(reader)
          textSet = true
        }
        1 -> {
          parentIdValue = nullableIntAdapter.fromJson(reader)
          parentIdSet = true
        }
        2 -> {
          attachmentValue = stringAdapter.fromJson(reader)
          attachmentSet = true
        }
        3 -> {
          attachmentNameValue = stringAdapter.fromJson(reader)
          attachmentNameSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is still unread after selectName returns -1, so it is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"text": "hi", "extra": 1} yields text "hi" with the other three null; "extra" was
    // skipped.
    val result = DiscussionReplyToSendJson().apply {
        if (textSet) this.text = textValue
        if (parentIdSet) this.parentId = parentIdValue
        if (attachmentSet) this.attachment = attachmentValue
        if (attachmentNameSet) this.attachmentName = attachmentNameValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DiscussionReplyToSendJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null field appears as "key": null or is left out depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("parent_id")
    nullableIntAdapter.toJson(writer, value_.parentId)
    writer.name("attachment")
    stringAdapter.toJson(writer, value_.attachment)
    writer.name("attachment_name")
    stringAdapter.toJson(writer, value_.attachmentName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscussionReplyToSendJson)"
}
