/*
 * Holds one discussion post in the mutable shape that DiscussionJsonJsonAdapter reads from and
 * writes to JSON, with snake_case keys bound through @Json names and replies nested as
 * DiscussionReplyJson items. Every field has a default, so a freshly built object, or one parsed
 * from JSON that lacks keys, has id 0 and null everywhere else.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageSenderJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientsJson

@JsonClass(generateAdapter = true)
class DiscussionJson {

    @JvmField
    var id: Int = 0

    var title: String? = null

    var content: String? = null

    var created: String? = null

    @Json(name = "creator_id")
    var creatorId: Int? = null

    @Json(name = "created_timestamp")
    var createdTimestamp: Int? = null

    @Json(name = "discussion_scheme_id")
    var discussionSchemeId: Int? = null

    @Json(name = "for_exchange")
    var forExchange: Boolean? = null

    @Json(name = "read_only")
    var readOnly: Boolean? = null

    var pinned: Boolean? = null

    var sender: MessageSenderJson? = null

    @Json(name = "user_recipient_ids")
    var userRecipientIds: MessageRecipientsJson? = null

    var attachment: AttachmentJson? = null

    @Json(name = "audience_options")
    var audienceOptions: DiscussionAudienceOptionsJson? = null

    @Json(name = "post_scheduled_at")
    var postScheduledAt: Int? = null

    @Json(name = "scheduled_email_notification")
    var scheduledEmailNotification: Boolean? = null

    /**
     * Filled from the replies key; outside code goes through getReplies and setReplies.
     */
    @Json(name = "replies")
    var _replies: MutableList<DiscussionReplyJson>? = null

    @Json(name = "send_entire_audience")
    var sendEntireAudience: Boolean? = null

    @Json(name = "thread_id")
    var threadId: Int? = null

    /** The time (seconds) before which the signed-in user may still edit or delete the post. */
    @Json(name = "can_be_modified_before_timestamp")
    var canBeModifiedBeforeTimestamp: Int? = null

    /** How many replies the topic has, and when (seconds) the latest came. */
    @Json(name = "total_replies")
    var totalReplies: Int? = null

    @Json(name = "last_reply_timestamp")
    var lastReplyTimestamp: Int? = null

    @Transient
    var senderRaw: Any? = null

    @Transient
    var userRecipientIdsRaw: Any? = null

    @Transient
    var attachmentRaw: Any? = null

    @Transient
    var audienceOptionsRaw: Any? = null

    /**
     * Returns the stored list itself, not a copy, typed as read-only.
     */
    fun getReplies(): List<DiscussionReplyJson>? = _replies

    /**
     * The list is copied, so later changes to the caller's list do not reach _replies.
     */
    fun setReplies(value: List<DiscussionReplyJson>?) {
        _replies = value?.toMutableList()
    }
}
