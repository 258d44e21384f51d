package com.ixnolor.android.core.platform.data.entities.generated.message

import app.activity.Titled
import app.content.MessageRecipients
import app.message.Folder
import app.message.Message2
import app.message.Sender
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One message as the server sends it, each field under the key CommonUtils.messageToPartialJson
 * names; it is its own Message2. The preview is the plain text (body_simplified), which
 * MessageRepository strips into the subject.
 */
@JsonClass(generateAdapter = true)
class MessageJson : Message2 {
    /** Whether the call on the message (for example deleting it) went through. */
    var success: Boolean = false

    override var id: Int = 0

    @field:Json(name = "subject")
    var subjectText: String? = null

    override var title: String? = null

    override var body: String? = null

    @field:Json(name = "body_simplified")
    var bodySimplified: String? = null

    @field:Json(name = "sender")
    var senderJson: MessageSenderJson? = null

    @field:Json(name = "recipients")
    var recipientsJson: List<MessageSenderJson>? = null

    override var timestamp: Int? = null

    @field:Json(name = "viewed")
    override var isRead: Boolean? = null

    @field:Json(name = "reply_id")
    var replyId: Int? = null

    @field:Json(name = "attachment")
    var attachmentJson: AttachmentJson? = null

    @field:Json(name = "folder")
    var folderName: String? = null

    fun toMessage(): Message2 = this

    override val subject: String? get() = subjectText

    override fun setSubject(subject: String?) {
        subjectText = subject
    }

    override val preview: String? get() = bodySimplified

    override val threadId: String? get() = replyId?.toString()

    /** A folder name the app does not know means inbox. */
    override val folder: Folder get() = Folder.values().firstOrNull { it.name == folderName } ?: Folder.inbox

    override val sender: Sender get() = senderJson ?: MessageSenderJson()

    /** The server names the recipient users (their full names, shown after "To:"); the other kinds stay empty. */
    override val recipient: MessageRecipients
        get() = object : MessageRecipients {
            override val users: List<String> = recipientsJson.orEmpty().map { it.fullName ?: it.id.toString() }
            override val courses: List<String> = emptyList()
            override val coursesInstructors: List<String> = emptyList()
            override val groups: List<String> = emptyList()
            override val branches: List<String> = emptyList()
            override val customReports: List<String> = emptyList()
        }

    override val attachment: Titled
        get() = object : Titled {
            override val id: Int? = attachmentJson?.id
            override val title: String? = attachmentJson?.title
            override val key: String? = attachmentJson?.key
        }
}
