/*
 * Converts DiscussionTopicToPostJson to and from a JSON object with five keys. fromJson matches
 * each name against the options table. Strings go through one shared delegate, and
 * audience_options goes through the adapter Moshi resolves for DiscussionTopicAudienceOptionsJson.
 * Once the closing brace is read, only the keys that appeared are copied onto a fresh default
 * object. toJson writes all five keys in table order, and audienceSelection plays no part in
 * either direction.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName", "RedundantVisibilityModifier")
public class DiscussionTopicToPostJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionTopicToPostJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "description",
      "visibility",
      "audience_options",
      "attachment",
  )

  /**
   * One nullable String delegate serves title, description, visibility and attachment.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val discussionTopicAudienceOptionsJsonAdapter: JsonAdapter<DiscussionTopicAudienceOptionsJson?> =
      moshi.adapter(DiscussionTopicAudienceOptionsJson::class.java, emptySet(), "audienceOptions")

  /**
   * Absent keys keep the defaults of DiscussionTopicToPostJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): DiscussionTopicToPostJson {
    // Only a JSON object is accepted; any other token throws before a field is read.
    reader.beginObject()
    var titleValue: String? = null
    var descriptionValue: String? = null
    var visibilityValue: String? = null
    var audienceOptionsValue: DiscussionTopicAudienceOptionsJson? = null
    var attachmentValue: String? = null
    var titleSet: Boolean = false
    var descriptionSet: Boolean = false
    var visibilitySet: Boolean = false
    var audienceOptionsSet: Boolean = false
    var attachmentSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          titleValue = stringAdapter.fromJson(reader)
          titleSet = true
        }
        1 -> {
          descriptionValue = stringAdapter.fromJson(reader)
          descriptionSet = true
        }
        2 -> {
          visibilityValue = stringAdapter.fromJson(reader)
          visibilitySet = true
        }
        3 -> {
          // A repeated key is decoded again, so a later audience_options object replaces the
          // earlier one whole rather than merging with it.
          audienceOptionsValue = discussionTopicAudienceOptionsJsonAdapter.fromJson(reader)
          audienceOptionsSet = true
        }
        4 -> {
          attachmentValue = stringAdapter.fromJson(reader)
          attachmentSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unread name is consumed first, then its value with any nesting.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title": "T", "visibility": null} leaves title "T" and visibility null through its
    // flag. description, audienceOptions and attachment stay at their null defaults.
    val result = DiscussionTopicToPostJson().apply {
        if (titleSet) this.title = titleValue
        if (descriptionSet) this.description = descriptionValue
        if (visibilitySet) this.visibility = visibilityValue
        if (audienceOptionsSet) this.audienceOptions = audienceOptionsValue
        if (attachmentSet) this.attachment = attachmentValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DiscussionTopicToPostJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are written as "key": null or dropped according to the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.name("audience_options")
    discussionTopicAudienceOptionsJsonAdapter.toJson(writer, value_.audienceOptions)
    writer.name("attachment")
    stringAdapter.toJson(writer, value_.attachment)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscussionTopicToPostJson)"
}
