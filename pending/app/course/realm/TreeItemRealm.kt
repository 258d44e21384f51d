package app.course.realm

import app.activity.Titled
import app.content.MessageRecipients
import attachment.AttachmentDb
import model.MessageRecipientsDb
import app.message.Folder
import app.message.Message2
import app.message.Sender
import io.realm.RealmObject

/**
 * Stored columns are exposed through Message2, and several getters read a field named differently
 * from the property.
 */
open class TreeItemRealm : RealmObject(), Message2 {
    override var id: Int = 0
    override var title: String? = null
    var subtitle: String? = null
    var summary: String? = null
    var completed: Boolean? = null
    override var timestamp: Int? = null

    var content: String? = null
    /**
     * The parent resource also serves as the message sender.
     */
    var parent: ResourceRealm? = null
    var owner: MessageRecipientsDb? = null
    var source: AttachmentDb? = null

    var token: String? = null
    var note: String? = null

    override val body: String?
        get() = content

    override val sender: Sender?
        get() = parent

    override var subject: String?
        get() = subtitle
        set(subject) {
            note = subject
        }

    override val preview: String?
        get() = summary

    override val isRead: Boolean?
        get() = completed

    /**
     * A null token, or one naming no Folder constant, gives null instead of throwing.
     */
    override val folder: Folder?
        get() = try { Folder.valueOf(token ?: "") } catch (e: Throwable) { null }

    override val threadId: String?
        get() = note

    /**
     * The attachment is the source record, and it is null when no source is stored.
     */
    override val attachment: Titled?
        get() = source

    override val recipient: MessageRecipients?
        get() = owner
}
