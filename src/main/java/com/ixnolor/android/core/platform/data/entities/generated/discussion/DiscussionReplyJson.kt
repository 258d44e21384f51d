package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageSenderJson

@JsonClass(generateAdapter = true)
class DiscussionReplyJson {

    var id: Int = 0

    var text: String? = null

    var created: String? = null

    @Json(name = "sender_data")
    var senderData: MessageSenderJson? = null

    @Json(name = "created_timestamp")
    var createdTimestamp: Int? = null

    var timestamp: Int? = null

    @Json(name = "discussion_replies_scheme_id")
    var discussionRepliesSchemeId: Int? = null

    @Json(name = "thread_id")
    var threadId: Int? = null

    var attachment: AttachmentJson? = null

    var visibility: String? = null

    @Json(name = "scheduled_at")
    var scheduledAt: Int? = null

    @Json(name = "send_entire_audience")
    var sendEntireAudience: Boolean? = null

    /** The time (seconds) before which the signed-in user may still edit or delete the post. */
    @Json(name = "can_be_modified_before_timestamp")
    var canBeModifiedBeforeTimestamp: Int? = null

    /** How many users like the reply. */
    @Json(name = "votes_count")
    var votesCount: Int? = null

    /** Whether the signed-in user likes the reply. */
    var voted: Boolean? = null

    @Transient
    var senderDataRaw: Any? = null

    @Transient
    var attachmentRaw: Any? = null
}
