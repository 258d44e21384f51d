package app.mapping

import app.activity.Titled
import app.content.MessageRecipients
import app.course.realm.ResourceRealm
import app.message.Sender
import attachment.AttachmentDb
import io.realm.RealmList
import model.MessageRecipientsDb

// The parts of a message as the rows a stored message (TreeItemRealm) links to.

/** The sender as its ResourceRealm row: name is kept in link, email in nameValue. */
fun Sender.toEntityJson(): ResourceRealm = ResourceRealm().also {
    it.id = id
    it.link = name
    it.nameValue = email
}

/** The recipients as their MessageRecipientsDb row. */
fun MessageRecipients.toTagsJson(): MessageRecipientsDb = MessageRecipientsDb().also {
    it.users = RealmList(users)
    it.courses = RealmList(courses)
    it.coursesInstructors = RealmList(coursesInstructors)
    it.groups = RealmList(groups)
    it.branches = RealmList(branches)
    it.customReports = RealmList(customReports)
}

/** The attachment as its AttachmentDb row: the key is its url. */
fun Titled.toAttachmentJson(): AttachmentDb = AttachmentDb().also {
    it.id = id
    it.title = title
    it.url = key
}
