/*
 * Outgoing message: title, body, optional attachment and reply ids, and recipients, under the keys
 * that MessageToSendJsonJsonAdapter uses.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson

@JsonClass(generateAdapter = true)
class MessageToSendJson {

    var title: String? = null

    var body: String? = null

    @Json(name = "attachment_id")
    var attachmentId: Int? = null

    var recipients: MessageToSendRecipientsJson? = null

    @Json(name = "reply_id")
    var replyId: Int? = null

    @Transient
    var recipients1: Any? = null
}
