package app.mapping

import app.course.realm.ResourceRealm
import app.course.realm.TreeItemRealm
import app.message.Folder
import app.message.Message2
import attachment.AttachmentDb
import io.realm.Realm
import io.realm.RealmObject
import model.MessageRecipientsDb

/**
 * The message as a Realm row of the given [folder], or of its own folder when [folder] is null.
 */
fun Message2.toTreeItem(folder: Folder?): TreeItemRealm = TreeItemRealm().also { row ->
    row.id = id
    row.title = title
    row.content = body
    row.subtitle = subject
    row.summary = preview
    row.completed = isRead
    row.timestamp = timestamp
    row.note = threadId
    row.token = (folder ?: this.folder).toString()
    row.parent = sender as? ResourceRealm ?: ResourceRealm().also {
        it.id = sender.id; it.code = sender.email2; it.description = sender.avatarUrl; it.link = sender.name; it.nameValue = sender.phone
    }
    row.owner = recipient as? MessageRecipientsDb
    row.source = attachment as? AttachmentDb
}

/**
 * The stored row as an unmanaged message that stays readable after its Realm closes. The argument
 * is unused.
 */
fun TreeItemRealm.toMessage(unused: Any?): Message2 = TreeItemRealm().also { copy ->
    copy.id = id
    copy.title = title
    copy.subtitle = subtitle
    copy.summary = summary
    copy.completed = completed
    copy.timestamp = timestamp
    copy.content = content
    copy.parent = parent?.unmanaged()
    copy.owner = owner?.unmanaged()
    copy.source = source?.unmanaged()
    copy.token = token
    copy.note = note
}

/** A linked row copied out of its Realm, so it stays readable after the instance closes. */
private fun <T : RealmObject> T.unmanaged(): T =
    if (isManaged) Realm.getDefaultInstance().let { realm -> realm.copyFromRealm(this).also { realm.close() } } else this
