/*
 * A Realm-stored tree item that implements Message2 by exposing its fields under message names:
 * content is the body, subtitle the subject, summary the preview, completed the read flag and note
 * the thread id. The parent, owner and source links may be null, but the Message2 getters put in
 * new empty objects, so those getters never return null. The get and set methods below reach the
 * raw nullable fields.
 */
package app.course.realm

import app.activity.Titled
import app.content.MessageRecipients
import attachment.AttachmentDb
import model.MessageRecipientsDb
import app.message.Folder
import app.message.Message2
import app.message.Sender
import io.realm.RealmObject

open class TreeItemRealm : RealmObject(), Message2 {
    /**
     * Realm keeps at most one stored object for each id value.
     */
    @io.realm.annotations.PrimaryKey
    override var id: Int = 0
    override var title: String? = null
    var subtitle: String? = null
    var summary: String? = null
    var completed: Boolean? = null
    override var timestamp: Int? = null

    var content: String? = null
    var parent: ResourceRealm? = null
    var owner: MessageRecipientsDb? = null
    var source: AttachmentDb? = null

    @io.realm.annotations.RealmField("_folder")
    var token: String? = null
    open var note: String? = null

    override val body: String?
        get() = content

    override val sender: Sender
        get() = parent ?: ResourceRealm()

    override val subject: String?
        get() = subtitle

    override fun setSubject(subject: String?) {
        subtitle = subject
    }

    override val preview: String?
        get() = summary

    override val isRead: Boolean?
        get() = completed

    /**
     * A null token, or one naming no Folder constant, gives Folder.all instead of throwing.
     */
    override val folder: Folder
        get() = try { Folder.valueOf(token ?: "") } catch (e: Throwable) { Folder.all }

    override val threadId: String?
        get() = note

    /**
     * The attachment is the source record, and an empty one when no source is stored.
     */
    override val attachment: Titled
        get() = source ?: AttachmentDb()

    override val recipient: MessageRecipients
        get() = owner ?: MessageRecipientsDb()

    open fun getId7(): Int {
        return id
    }

    open fun getTitle2(): String? {
        return title
    }

    open fun getBody2(): String? {
        return content
    }

    open fun getBodySimplified(): String? {
        return summary
    }

    open fun getViewed(): Boolean? {
        return completed
    }

    open fun getTimestamp2(): Int? {
        return timestamp
    }

    /**
     * Returns note, the same field threadId exposes, not a value derived from timestamp.
     */
    open fun getTimestampFormatted(): String? {
        return note
    }

    open fun getSender2(): ResourceRealm? {
        return parent
    }

    open fun setSender(value: ResourceRealm?) {
        parent = value
    }

    open fun getRecipients(): MessageRecipientsDb? {
        return owner
    }

    open fun setRecipients(value: MessageRecipientsDb?) {
        owner = value
    }

    open fun getAttachment2(): AttachmentDb? {
        return source
    }

    open fun setAttachment(value: AttachmentDb?) {
        source = value
    }

    open fun getFolder2(): String? {
        return token
    }

    open fun getBodyPlaintext(): String? {
        return subtitle
    }
}
