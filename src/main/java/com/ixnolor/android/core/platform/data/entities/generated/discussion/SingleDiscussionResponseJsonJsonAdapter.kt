/*
 * Converts SingleDiscussionResponseJson to and from a JSON object with the keys success,
 * discussion and topic_id. fromJson reads each known name into a local holder and skips the rest.
 * Only after endObject does it copy the holders onto a fresh default instance. toJson writes all
 * three keys in the options order, and the nested discussion goes through the DiscussionJson
 * adapter that Moshi supplies.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier")
public class SingleDiscussionResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SingleDiscussionResponseJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "success",
      "discussion",
      "topic_id",
  )

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val discussionJsonAdapter: JsonAdapter<DiscussionJson?> =
      moshi.adapter(DiscussionJson::class.java, emptySet(), "discussion")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "topicId")

  /**
   * Absent keys keep the defaults of SingleDiscussionResponseJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): SingleDiscussionResponseJson {
    reader.beginObject()
    // The boxed locals stay null while their key is absent, so the defaults survive. Only
    // discussion needs a Set flag, because null is a value it can hold.
    var successValue: Boolean? = null
    var discussionValue: DiscussionJson? = null
    var topicIdValue: Int? = null
    var discussionSet: Boolean = false
    while (reader.hasNext()) {
      // selectName returns the index in options for a known name and -1 otherwise. A key seen
      // twice overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          successValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          discussionValue = discussionJsonAdapter.fromJson(reader)
          discussionSet = true
        }
        2 -> {
          // The error names both the property and its key, topicId and topic_id.
          topicIdValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId",
              "topic_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"topic_id": 7} gives success false, discussion null and topicId 7.
    val result = SingleDiscussionResponseJson().apply {
        this.success = successValue ?: this.success
        if (discussionSet) this.discussion = discussionValue
        this.topicId = topicIdValue ?: this.topicId
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SingleDiscussionResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("discussion")
    discussionJsonAdapter.toJson(writer, value_.discussion)
    writer.name("topic_id")
    // topic_id is always written, as 0 when it was never set.
    intAdapter.toJson(writer, value_.topicId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SingleDiscussionResponseJson)"
}
