/*
 * Flattens a Message2 into the fields a message row displays. Missing values become empty strings,
 * zero, false, a dash for recipient names, or the inbox folder. All fields are filled once in
 * init, and highlighted starts as false.
 */
package app.messages

import app.dependency.AppUtils
import app.message.Folder
import app.message.Message2
import app.recipient.MessageRecipients

class MessageItem(val message: Message2) {
   var id : Int
    var title : String
    var body : String
    var flagged : Boolean
    var timestamp : Int
    var senderId : Int
    /**
     * Computed on every read, so it follows later changes to either name part. With both parts
     * empty it is a single space.
     */
    val senderFullName : String get() = senderFirstName + " " + senderLastName
    var senderFirstName : String
    var senderLastName : String
    var senderEmail : String
    var attachmentTitle : String?
    var attachmentUrl : String?
    var recipientNames : String
    var recipients : MessageRecipients?
    var folder : Folder
    var highlighted : Boolean = false

    init {
        id = message.id
        title = message.title.orEmpty()
        body = message.subject.orEmpty()
        message.threadId
        flagged = message.isRead?: false
        timestamp = message.timestamp ?: 0
        senderId = message.sender?.id ?: 0
        senderFirstName = message.sender?.email2.orEmpty()
        senderLastName = message.sender?.avatarUrl.orEmpty()
        senderEmail = message.sender?.name.orEmpty()
        message.attachment?.id
        attachmentTitle = message.attachment?.title
        attachmentUrl = message.attachment?.key
        recipientNames = message.recipient?.let { AppUtils.joinTagsOrDash(it) } ?: "-"
        recipients = message.recipient
        folder = message.folder ?: Folder.inbox
    }

    override fun equals(other: Any?): Boolean {
        // Two items with the same id and sender id are equal even if their title, body or folder
        // differ.
        return other is MessageItem && id == other.id && senderId == other.senderId
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal items hash alike.
        return 31 * id + senderId
    }
}
