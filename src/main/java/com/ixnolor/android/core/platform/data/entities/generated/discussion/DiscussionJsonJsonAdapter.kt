/*
 * Turns JSON objects into DiscussionJson and back for Moshi. fromJson walks the object one key at
 * a time and maps each name to an index through the options table. It decodes the value with a
 * delegate adapter that was looked up from Moshi in the constructor, and keeps it in a local with
 * a Set flag. Only after the closing brace does it build a default DiscussionJson and copy in the
 * fields whose keys appeared. toJson writes the same twenty-two keys in table order. The options
 * list, the when branches, the copy block and toJson must all agree, so a new field needs changes
 * in each.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageSenderJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientsJson

/**
 * Delegates are resolved once when the adapter is constructed, so a field type Moshi cannot adapt
 * fails at construction, not on the first parse.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class DiscussionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "title",
      "content",
      "created",
      "creator_id",
      "created_timestamp",
      "discussion_scheme_id",
      "for_exchange",
      "read_only",
      "pinned",
      "sender",
      "user_recipient_ids",
      "attachment",
      "audience_options",
      "post_scheduled_at",
      "scheduled_email_notification",
      "replies",
      "send_entire_audience",
      "thread_id",
      "can_be_modified_before_timestamp",
      "total_replies",
      "last_reply_timestamp",
  )

  /**
   * Built for primitive int, so for id a JSON null, a fraction such as 1.5 or a number past Int
   * range such as 3000000000 makes parsing fail instead of producing a value.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One nullable String delegate serves title, content and created.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The boxed Integer type lets a JSON null decode to null. This one delegate serves all eight
   * nullable Int keys, and the Int range still applies, so a timestamp above 2147483647 fails.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "creatorId")

  /**
   * Shared by for_exchange, read_only, pinned, scheduled_email_notification and
   * send_entire_audience; a JSON null decodes to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forExchange")

  private val messageSenderJsonAdapter: JsonAdapter<MessageSenderJson?> =
      moshi.adapter(MessageSenderJson::class.java, emptySet(), "sender")

  private val messageRecipientsJsonAdapter: JsonAdapter<MessageRecipientsJson?> =
      moshi.adapter(MessageRecipientsJson::class.java, emptySet(), "userRecipientIds")

  private val attachmentJsonAdapter: JsonAdapter<AttachmentJson?> =
      moshi.adapter(AttachmentJson::class.java, emptySet(), "attachment")

  private val discussionAudienceOptionsJsonAdapter: JsonAdapter<DiscussionAudienceOptionsJson?> =
      moshi.adapter(DiscussionAudienceOptionsJson::class.java, emptySet(), "audienceOptions")

  /**
   * Asks Moshi for a List of DiscussionReplyJson, so each reply is decoded by the adapter Moshi
   * resolves for that element type.
   */
  private val listOfDiscussionReplyJsonAdapter: JsonAdapter<MutableList<DiscussionReplyJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscussionReplyJson::class.java), emptySet(), "_replies")

  /**
   * Absent keys keep the defaults of DiscussionJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): DiscussionJson {
    // The input must start with a JSON object; an array, string or null token throws here before
    // any field is read.
    reader.beginObject()
    var idValue: Int? = null
    var titleValue: String? = null
    var contentValue: String? = null
    var createdValue: String? = null
    var creatorIdValue: Int? = null
    var createdTimestampValue: Int? = null
    var discussionSchemeIdValue: Int? = null
    var forExchangeValue: Boolean? = null
    var readOnlyValue: Boolean? = null
    var pinnedValue: Boolean? = null
    var senderValue: MessageSenderJson? = null
    var userRecipientIdsValue: MessageRecipientsJson? = null
    var attachmentValue: AttachmentJson? = null
    var audienceOptionsValue: DiscussionAudienceOptionsJson? = null
    var postScheduledAtValue: Int? = null
    var scheduledEmailNotificationValue: Boolean? = null
    var _repliesValue: MutableList<DiscussionReplyJson>? = null
    var sendEntireAudienceValue: Boolean? = null
    var threadIdValue: Int? = null
    var canBeModifiedBeforeTimestampValue: Int? = null
    var totalRepliesValue: Int? = null
    var lastReplyTimestampValue: Int? = null
    // id has no flag because idValue stays null only when the key is absent. total_replies and
    // last_reply_timestamp have none either, because they are copied unconditionally.
    var titleSet: Boolean = false
    var contentSet: Boolean = false
    var createdSet: Boolean = false
    var creatorIdSet: Boolean = false
    var createdTimestampSet: Boolean = false
    var discussionSchemeIdSet: Boolean = false
    var forExchangeSet: Boolean = false
    var readOnlySet: Boolean = false
    var pinnedSet: Boolean = false
    var senderSet: Boolean = false
    var userRecipientIdsSet: Boolean = false
    var attachmentSet: Boolean = false
    var audienceOptionsSet: Boolean = false
    var postScheduledAtSet: Boolean = false
    var scheduledEmailNotificationSet: Boolean = false
    var _repliesSet: Boolean = false
    var sendEntireAudienceSet: Boolean = false
    var threadIdSet: Boolean = false
    var canBeModifiedBeforeTimestampSet: Boolean = false
    // A key that appears twice is decoded twice and the later value wins.
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "id": null ends the parse with an error rather than leaving 0.
          idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          titleValue = stringAdapter.fromJson(reader)
          titleSet = true
        }
        2 -> {
          contentValue = stringAdapter.fromJson(reader)
          contentSet = true
        }
        3 -> {
          createdValue = stringAdapter.fromJson(reader)
          createdSet = true
        }
        4 -> {
          creatorIdValue = nullableIntAdapter.fromJson(reader)
          creatorIdSet = true
        }
        5 -> {
          createdTimestampValue = nullableIntAdapter.fromJson(reader)
          createdTimestampSet = true
        }
        6 -> {
          discussionSchemeIdValue = nullableIntAdapter.fromJson(reader)
          discussionSchemeIdSet = true
        }
        7 -> {
          forExchangeValue = nullableBooleanAdapter.fromJson(reader)
          forExchangeSet = true
        }
        8 -> {
          readOnlyValue = nullableBooleanAdapter.fromJson(reader)
          readOnlySet = true
        }
        9 -> {
          pinnedValue = nullableBooleanAdapter.fromJson(reader)
          pinnedSet = true
        }
        10 -> {
          senderValue = messageSenderJsonAdapter.fromJson(reader)
          senderSet = true
        }
        11 -> {
          userRecipientIdsValue = messageRecipientsJsonAdapter.fromJson(reader)
          userRecipientIdsSet = true
        }
        12 -> {
          attachmentValue = attachmentJsonAdapter.fromJson(reader)
          attachmentSet = true
        }
        13 -> {
          audienceOptionsValue = discussionAudienceOptionsJsonAdapter.fromJson(reader)
          audienceOptionsSet = true
        }
        14 -> {
          postScheduledAtValue = nullableIntAdapter.fromJson(reader)
          postScheduledAtSet = true
        }
        15 -> {
          scheduledEmailNotificationValue = nullableBooleanAdapter.fromJson(reader)
          scheduledEmailNotificationSet = true
        }
        16 -> {
          _repliesValue = listOfDiscussionReplyJsonAdapter.fromJson(reader)
          _repliesSet = true
        }
        17 -> {
          sendEntireAudienceValue = nullableBooleanAdapter.fromJson(reader)
          sendEntireAudienceSet = true
        }
        18 -> {
          threadIdValue = nullableIntAdapter.fromJson(reader)
          threadIdSet = true
        }
        19 -> {
          canBeModifiedBeforeTimestampValue = nullableIntAdapter.fromJson(reader)
          canBeModifiedBeforeTimestampSet = true
        }
        // These two keys set no flag; the copy step below shows why the result is the same.
        20 -> totalRepliesValue = nullableIntAdapter.fromJson(reader)
        21 -> lastReplyTimestampValue = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it and skipValue
          // drops its whole value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built through its no-arg constructor, so any field whose key never appeared
    // keeps the default from DiscussionJson.
    val result = DiscussionJson().apply {
        // Example: {"title": null, "pinned": true} yields id 0 from the default, title null
        // because titleSet is true, pinned true, and every other field at its default.
        this.id = idValue ?: this.id
        // Every nullable default in DiscussionJson is null, so an explicit null and an absent key
        // currently give the same object. The flags change the outcome only if a default becomes
        // non-null.
        if (titleSet) this.title = titleValue
        if (contentSet) this.content = contentValue
        if (createdSet) this.created = createdValue
        if (creatorIdSet) this.creatorId = creatorIdValue
        if (createdTimestampSet) this.createdTimestamp = createdTimestampValue
        if (discussionSchemeIdSet) this.discussionSchemeId = discussionSchemeIdValue
        if (forExchangeSet) this.forExchange = forExchangeValue
        if (readOnlySet) this.readOnly = readOnlyValue
        if (pinnedSet) this.pinned = pinnedValue
        if (senderSet) this.sender = senderValue
        if (userRecipientIdsSet) this.userRecipientIds = userRecipientIdsValue
        if (attachmentSet) this.attachment = attachmentValue
        if (audienceOptionsSet) this.audienceOptions = audienceOptionsValue
        if (postScheduledAtSet) this.postScheduledAt = postScheduledAtValue
        if (scheduledEmailNotificationSet) this.scheduledEmailNotification = scheduledEmailNotificationValue
        if (_repliesSet) this._replies = _repliesValue
        if (sendEntireAudienceSet) this.sendEntireAudience = sendEntireAudienceValue
        if (threadIdSet) this.threadId = threadIdValue
        if (canBeModifiedBeforeTimestampSet) this.canBeModifiedBeforeTimestamp = canBeModifiedBeforeTimestampValue
        // Assigned with no flag check. An absent key writes null, which equals the default, so the
        // outcome matches the flagged fields.
        this.totalReplies = totalRepliesValue
        this.lastReplyTimestamp = lastReplyTimestampValue
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: DiscussionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twenty-two keys go out in the order of the options table; whether a null field shows as
    // "key": null or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    // id is always written as a number, 0 when it was never set.
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("creator_id")
    nullableIntAdapter.toJson(writer, value_.creatorId)
    writer.name("created_timestamp")
    nullableIntAdapter.toJson(writer, value_.createdTimestamp)
    writer.name("discussion_scheme_id")
    nullableIntAdapter.toJson(writer, value_.discussionSchemeId)
    writer.name("for_exchange")
    nullableBooleanAdapter.toJson(writer, value_.forExchange)
    writer.name("read_only")
    nullableBooleanAdapter.toJson(writer, value_.readOnly)
    writer.name("pinned")
    nullableBooleanAdapter.toJson(writer, value_.pinned)
    writer.name("sender")
    messageSenderJsonAdapter.toJson(writer, value_.sender)
    writer.name("user_recipient_ids")
    messageRecipientsJsonAdapter.toJson(writer, value_.userRecipientIds)
    writer.name("attachment")
    attachmentJsonAdapter.toJson(writer, value_.attachment)
    writer.name("audience_options")
    discussionAudienceOptionsJsonAdapter.toJson(writer, value_.audienceOptions)
    writer.name("post_scheduled_at")
    nullableIntAdapter.toJson(writer, value_.postScheduledAt)
    writer.name("scheduled_email_notification")
    nullableBooleanAdapter.toJson(writer, value_.scheduledEmailNotification)
    writer.name("replies")
    // Writes _replies directly, the same list that getReplies returns.
    listOfDiscussionReplyJsonAdapter.toJson(writer, value_._replies)
    writer.name("send_entire_audience")
    nullableBooleanAdapter.toJson(writer, value_.sendEntireAudience)
    writer.name("thread_id")
    nullableIntAdapter.toJson(writer, value_.threadId)
    writer.name("can_be_modified_before_timestamp")
    nullableIntAdapter.toJson(writer, value_.canBeModifiedBeforeTimestamp)
    writer.name("total_replies")
    nullableIntAdapter.toJson(writer, value_.totalReplies)
    writer.name("last_reply_timestamp")
    nullableIntAdapter.toJson(writer, value_.lastReplyTimestamp)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscussionJson)"
}
