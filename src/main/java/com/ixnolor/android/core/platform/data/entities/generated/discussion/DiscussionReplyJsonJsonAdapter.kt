/*
 * Turns JSON objects into DiscussionReplyJson and back for Moshi. fromJson reads the object key by
 * key and maps each name to an index through the options table. It decodes each value with a
 * delegate looked up from Moshi in the constructor and keeps it in a local with a Set flag. After
 * the closing brace it builds a default DiscussionReplyJson and copies in only the flagged fields.
 * toJson writes all fifteen keys in table order. The options list, the when branches, the copy
 * block and toJson must stay in step, and the @Transient fields of DiscussionReplyJson take part
 * in none of them.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageSenderJson

/**
 * Delegates are looked up once at construction; a type Moshi cannot adapt fails then, not on the
 * first parse.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class DiscussionReplyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionReplyJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "text",
      "created",
      "sender_data",
      "created_timestamp",
      "timestamp",
      "discussion_replies_scheme_id",
      "thread_id",
      "attachment",
      "visibility",
      "scheduled_at",
      "send_entire_audience",
      "can_be_modified_before_timestamp",
      "votes_count",
      "voted",
  )

  /**
   * Built for primitive int: a JSON null, a fraction or a number outside Int range for id fails
   * the parse.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One nullable String delegate serves text, created and visibility.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * Decodes the sender_data object through the adapter Moshi resolves for MessageSenderJson.
   */
  private val messageSenderJsonAdapter: JsonAdapter<MessageSenderJson?> =
      moshi.adapter(MessageSenderJson::class.java, emptySet(), "senderData")

  /**
   * Boxed Integer, so a JSON null becomes null. This delegate is shared by all seven nullable Int
   * keys, and a value above 2147483647 still fails.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "createdTimestamp")

  private val attachmentJsonAdapter: JsonAdapter<AttachmentJson?> =
      moshi.adapter(AttachmentJson::class.java, emptySet(), "attachment")

  /**
   * Shared by send_entire_audience and voted.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sendEntireAudience")

  /**
   * Absent keys keep the defaults of DiscussionReplyJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): DiscussionReplyJson {
    // Anything other than a JSON object at this point throws before a field is read.
    reader.beginObject()
    var idValue: Int? = null
    var textValue: String? = null
    var createdValue: String? = null
    var senderDataValue: MessageSenderJson? = null
    var createdTimestampValue: Int? = null
    var timestampValue: Int? = null
    var discussionRepliesSchemeIdValue: Int? = null
    var threadIdValue: Int? = null
    var canBeModifiedBeforeTimestampValue: Int? = null
    var votesCountValue: Int? = null
    var votedValue: Boolean? = null
    var attachmentValue: AttachmentJson? = null
    var visibilityValue: String? = null
    var scheduledAtValue: Int? = null
    var sendEntireAudienceValue: Boolean? = null
    var textSet: Boolean = false
    var createdSet: Boolean = false
    var senderDataSet: Boolean = false
    var createdTimestampSet: Boolean = false
    var timestampSet: Boolean = false
    var discussionRepliesSchemeIdSet: Boolean = false
    var threadIdSet: Boolean = false
    var canBeModifiedBeforeTimestampSet: Boolean = false
    var votesCountSet: Boolean = false
    var votedSet: Boolean = false
    var attachmentSet: Boolean = false
    var visibilitySet: Boolean = false
    var scheduledAtSet: Boolean = false
    var sendEntireAudienceSet: Boolean = false
    // Keys may come in any order; a repeated key is decoded again and its last value wins.
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "id": null raises an error. An absent id leaves idValue null, which is why
          // id needs no Set flag.
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          textValue = stringAdapter.fromJson(reader)
          textSet = true
        }
        2 -> {
          createdValue = stringAdapter.fromJson(reader)
          createdSet = true
        }
        3 -> {
          senderDataValue = messageSenderJsonAdapter.fromJson(reader)
          senderDataSet = true
        }
        4 -> {
          createdTimestampValue = nullableIntAdapter.fromJson(reader)
          createdTimestampSet = true
        }
        5 -> {
          timestampValue = nullableIntAdapter.fromJson(reader)
          timestampSet = true
        }
        6 -> {
          discussionRepliesSchemeIdValue = nullableIntAdapter.fromJson(reader)
          discussionRepliesSchemeIdSet = true
        }
        7 -> {
          threadIdValue = nullableIntAdapter.fromJson(reader)
          threadIdSet = true
        }
        8 -> {
          attachmentValue = attachmentJsonAdapter.fromJson(reader)
          attachmentSet = true
        }
        9 -> {
          visibilityValue = stringAdapter.fromJson(reader)
          visibilitySet = true
        }
        10 -> {
          scheduledAtValue = nullableIntAdapter.fromJson(reader)
          scheduledAtSet = true
        }
        11 -> {
          sendEntireAudienceValue = nullableBooleanAdapter.fromJson(reader)
          sendEntireAudienceSet = true
        }
        12 -> {
          canBeModifiedBeforeTimestampValue = nullableIntAdapter.fromJson(reader)
          canBeModifiedBeforeTimestampSet = true
        }
        13 -> {
          votesCountValue = nullableIntAdapter.fromJson(reader)
          votesCountSet = true
        }
        14 -> {
          votedValue = nullableBooleanAdapter.fromJson(reader)
          votedSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName did not consume the unmatched name, so the name is skipped first and then
          // its value, however deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from the no-arg constructor means any key that never appeared keeps the class
    // default.
    val result = DiscussionReplyJson().apply {
        // Example: {"id": 12, "votes_count": 3} gives id 12, votesCount 3, voted null and every
        // other field at its default; {} gives id 0.
        this.id = idValue ?: this.id
        if (textSet) this.text = textValue
        if (createdSet) this.created = createdValue
        if (senderDataSet) this.senderData = senderDataValue
        if (createdTimestampSet) this.createdTimestamp = createdTimestampValue
        if (timestampSet) this.timestamp = timestampValue
        if (discussionRepliesSchemeIdSet) this.discussionRepliesSchemeId = discussionRepliesSchemeIdValue
        if (threadIdSet) this.threadId = threadIdValue
        if (attachmentSet) this.attachment = attachmentValue
        if (visibilitySet) this.visibility = visibilityValue
        if (scheduledAtSet) this.scheduledAt = scheduledAtValue
        if (sendEntireAudienceSet) this.sendEntireAudience = sendEntireAudienceValue
        if (canBeModifiedBeforeTimestampSet) this.canBeModifiedBeforeTimestamp = canBeModifiedBeforeTimestampValue
        if (votesCountSet) this.votesCount = votesCountValue
        if (votedSet) this.voted = votedValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DiscussionReplyJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order; null fields are emitted or dropped according to the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    // id always goes out as a number, 0 if it was never set.
    intAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("sender_data")
    messageSenderJsonAdapter.toJson(writer, value_.senderData)
    writer.name("created_timestamp")
    nullableIntAdapter.toJson(writer, value_.createdTimestamp)
    writer.name("timestamp")
    nullableIntAdapter.toJson(writer, value_.timestamp)
    writer.name("discussion_replies_scheme_id")
    nullableIntAdapter.toJson(writer, value_.discussionRepliesSchemeId)
    writer.name("thread_id")
    nullableIntAdapter.toJson(writer, value_.threadId)
    writer.name("attachment")
    attachmentJsonAdapter.toJson(writer, value_.attachment)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.name("scheduled_at")
    nullableIntAdapter.toJson(writer, value_.scheduledAt)
    writer.name("send_entire_audience")
    nullableBooleanAdapter.toJson(writer, value_.sendEntireAudience)
    writer.name("can_be_modified_before_timestamp")
    nullableIntAdapter.toJson(writer, value_.canBeModifiedBeforeTimestamp)
    writer.name("votes_count")
    nullableIntAdapter.toJson(writer, value_.votesCount)
    writer.name("voted")
    nullableBooleanAdapter.toJson(writer, value_.voted)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscussionReplyJson)"
}
