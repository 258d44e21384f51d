/*
 * Describes a message as read-only properties and one write, setSubject; attachment, folder, id,
 * recipient and sender are non-null, and the rest are nullable.
 */
package app.message

import app.activity.Titled
import app.recipient.MessageRecipients

interface Message2 {
    val attachment: Titled
    val body: String?
    val folder: Folder
    val id: Int
    val isRead: Boolean?
    val preview: String?
    val recipient: MessageRecipients
    val sender: Sender
    val subject: String?
    val threadId: String?
    fun setSubject(subject: String?)
    val timestamp: Int?
    val title: String?
}
