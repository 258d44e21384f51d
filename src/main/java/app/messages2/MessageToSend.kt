/*
 * A MessageRequest with title and body plus a nullable attachment id, reply id and recipients.
 */
package app.messages2

import app.message.MessageRecipients
import app.message.MessageRequest

data class MessageToSend(
    var title: String,
    var body: String,
    var attachment_id: Int?,
    var reply_id: Int?,
    var recipients: MessageRecipients?
) : MessageRequest
