package app.course

import app.course.model2.TreeItem
import app.course.model2.TreeNode
import app.course.realm.ResourceRealm
import app.rx.schedulers.SchedulerProvider
import app.util2.LogSink
import attachment.AttachmentDb
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageSenderJson
import discussion.DiscussionDb
import discussion.DiscussionReplyDb
import io.realm.RealmList
import io.reactivex.rxjava3.core.Scheduler
import model.MessageRecipientsDb

/**
 * Copies topics and replies between the TreeItem/TreeNode views and the Realm rows. The middle
 * argument is unused; the last is the default-argument mask of the callers.
 */
object DiscussionMapper {

    /** An unmanaged DiscussionDb with the fields and replies of [item]. */
    @JvmStatic
    fun m0(item: TreeItem, unused: Any?, mask: Int): DiscussionDb = DiscussionDb().also { db ->
        db.id = item.id
        db.title = item.title
        db.summary = item.summary
        db.content = item.content
        db.subtitle = item.subtitle
        db.note = item.note
        db.timestamp = item.timestamp
        db.parentId = item.parentId
        db.isCompleted = item.isCompleted
        db.rank = item.rank
        db.order = item.order
        db.visibilityOptions = item.visibility.name
        db.sender = item.source as? ResourceRealm
        db.recipients = item.owner as? MessageRecipientsDb
        db.attachment = item.progress as? AttachmentDb
        (item as? DiscussionDb)?.let { source ->
            db.lastReplyFromFormatted = source.lastReplyFromFormatted
            db.lastReplyTimestampFormatted = source.lastReplyTimestampFormatted
            db.audienceOptions = source.audienceOptions
        }
        db.replies = RealmList<DiscussionReplyDb>().also { list ->
            item.children?.forEach { list.add(n0(it, null, mask)) }
        }
    }

    /** An unmanaged DiscussionReplyDb with the fields of [node]. */
    @JvmStatic
    fun n0(node: TreeNode, unused: Any?, mask: Int): DiscussionReplyDb = DiscussionReplyDb().also { db ->
        db.id = node.id
        db.body = node.subtitle
        db.summary = node.summary
        db.content = node.content
        db.replyParentId = node.groupId
        db.parentId = node.parentId
        db.timestamp = node.timestamp
        db.timestampFormatted = node.label
        db.likeCount = node.rank
        db.liked = node.isCompleted
        db.sender = node.source as? ResourceRealm
        db.attachment = node.progress as? AttachmentDb
        db.canBeModifiedBeforeTimestamp = (node as? DiscussionReplyDb)?.canBeModifiedBeforeTimestamp
    }

    /** A stored topic as a TreeItem that stays readable after its Realm closes. */
    @JvmStatic
    fun i0(db: DiscussionDb, unused: Any?): TreeItem = m0(db, unused, 0)
}

/** A topic downloaded from the server as a Realm row, with its replies. */
fun DiscussionJson.toDiscussionDb(): DiscussionDb = DiscussionDb().also { db ->
    db.id = id
    db.title = title
    db.body = content
    db.timestamp = createdTimestamp
    db.timestampFormatted = created
    db.canBeModifiedBeforeTimestamp = canBeModifiedBeforeTimestamp
    db.sender = sender?.toResourceRealm()
    db.totalReplies = totalReplies ?: getReplies()?.size
    db.lastReplyTimestamp = lastReplyTimestamp
    db.attachment = attachment?.toAttachmentDb()
    db.replies = RealmList<DiscussionReplyDb>().also { list ->
        // A reply whose thread is the topic itself answers the topic (parent 0).
        getReplies()?.forEach { list.add(it.toReplyDb().also { reply -> if (reply.replyParentId == id) reply.replyParentId = 0 }) }
    }
}

/** A post's author as the stored sender row: id, full name and avatar. */
fun MessageSenderJson.toResourceRealm(): ResourceRealm = ResourceRealm().also { row ->
    row.id = id
    row.nameValue = fullName
    row.link = avatar
}

/** A reply downloaded from the server as a Realm row. */
fun DiscussionReplyJson.toReplyDb(): DiscussionReplyDb = DiscussionReplyDb().also { db ->
    db.id = id
    db.body = text
    db.replyParentId = threadId
    db.timestamp = timestamp ?: createdTimestamp
    db.timestampFormatted = created
    db.canBeModifiedBeforeTimestamp = canBeModifiedBeforeTimestamp
    db.sender = senderData?.toResourceRealm()
    db.likeCount = votesCount
    db.liked = voted
    db.attachment = attachment?.toAttachmentDb()
}

/** A post's attachment as its stored row: the key is its url. */
fun AttachmentJson.toAttachmentDb(): AttachmentDb = AttachmentDb().also { row ->
    row.id = id
    row.title = title
    row.url = key
}

/** A topic's replies; the Realm rows of a stored topic are its dbReplies. */
var TreeItem.replies: List<TreeNode>?
    get() = children
    set(value) { children = value }

val DiscussionDb.dbReplies: RealmList<DiscussionReplyDb>
    get() = replies ?: RealmList()

/** A reply's text, author and edit time as the store copies them from one reply to another. */
val TreeNode.text: String? get() = subtitle
val TreeNode.userName: String? get() = source?.phone
val TreeNode.userId: Int? get() = source?.id
val TreeNode.avatarUrl: String? get() = source?.name
val TreeNode.edited: String? get() = label

var DiscussionReplyDb.text: String?
    get() = body
    set(value) { body = value }
var DiscussionReplyDb.edited: String?
    get() = timestampFormatted
    set(value) { timestampFormatted = value }
/** A different author id points the reply at that author's row; name and avatar then fill it. */
var DiscussionReplyDb.userId: Int?
    get() = sender?.id
    set(value) {
        if (value != null && value != sender?.id) sender = ResourceRealm().also { it.id = value }
    }
var DiscussionReplyDb.userName: String?
    get() = sender?.phone
    set(value) { sender?.nameValue = value }
var DiscussionReplyDb.avatarUrl: String?
    get() = sender?.name
    set(value) { sender?.link = value }

/** A message-only log line. */
fun LogSink.error(text: String) = error(IllegalStateException(text), text)

/** Realm reads and writes run on the serial background scheduler, results for the UI on main. */
fun SchedulerProvider.db(): Scheduler = backgroundSerial()
fun SchedulerProvider.ui(): Scheduler = main()
