/*
 * Stores a discussion topic as a Realm row and presents it as a TreeItem. Most TreeItem members
 * are getters, or getter and setter pairs, over a stored column with another name. Writing
 * summary, parentId, rank or order therefore writes bodySimplified, canBeModifiedBeforeTimestamp,
 * lastReplyTimestamp or totalReplies. Replies are kept in a RealmList, and assigning children
 * turns any node that is not already a reply row into one before storing it. Visibility is parsed
 * from the stored string on every read.
 */
package discussion

import app.activity.Titled
import app.content.MessageRecipients
import app.course.model2.ResourceGroup
import app.course.model2.TreeItem
import app.course.model2.TreeNode
import app.course.model2.Visibility
import app.course.DiscussionMapper
import app.course.realm.ResourceRealm
import app.message.Sender
import attachment.AttachmentDb
import discussions.DiscussionAudienceOptionsDb
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy
import model.MessageRecipientsDb

/**
 * Realm model of the DiscussionDb table; its proxy is io.realm.DiscussionDbRealmProxy.
 */
open class DiscussionDb : RealmObject(), TreeItem {

    /**
     * Primary key: Realm holds one row per id, so copying in a second topic with an existing id is
     * rejected by a plain insert and overwrites the row with an insert-or-update call.
     */
    @PrimaryKey
    override var id: Int = 0

    override var title: String? = null

    @RealmField("body_simplified")
    open var bodySimplified: String? = null

    open var body: String? = null

    open var viewed: Boolean? = null

    override var timestamp: Int? = null

    @RealmField("timestamp_formatted")
    open var timestampFormatted: String? = null

    @RealmField("last_reply_timestamp")
    open var lastReplyTimestamp: Int? = null

    @RealmField("last_reply_timestamp_formatted")
    open var lastReplyTimestampFormatted: String? = null

    @RealmField("last_reply_from_formatted")
    open var lastReplyFromFormatted: String? = null

    @RealmField("visibility_options")
    open var visibilityOptions: String? = null

    @RealmField("total_replies")
    open var totalReplies: Int? = null

    open var bodyPlainText: String? = null

    @RealmField("can_be_modified_before_timestamp")
    open var canBeModifiedBeforeTimestamp: Int? = null

    @RealmField("_sender")
    open var sender: ResourceRealm? = null

    @RealmField("_recipients")
    open var recipients: MessageRecipientsDb? = null

    @RealmField("_attachment")
    open var attachment: AttachmentDb? = null

    @RealmField("audience_options")
    open var audienceOptions: DiscussionAudienceOptionsDb? = null

    /**
     * Starts as an empty, unmanaged list, so children reads non-null on a freshly built topic
     * until it is replaced.
     */
    @RealmField("_replies")
    open var replies: RealmList<DiscussionReplyDb>? = RealmList()

    // The topic as a TreeItem: each member reads and writes the stored column of the same meaning.
    override var summary: String?
        get() = bodySimplified
        set(value) { bodySimplified = value }
    override var content: String?
        get() = bodyPlainText
        set(value) { bodyPlainText = value }
    override var subtitle: String?
        get() = body
        set(value) { body = value }
    override var note: String?
        get() = timestampFormatted
        set(value) { timestampFormatted = value }
    override val source: Sender?
        get() = sender
    /** An unknown or missing visibility reads as public. */
    override val visibility: Visibility
        get() = Visibility.values().firstOrNull { it.name == visibilityOptions } ?: Visibility.public
    /** The time before which the topic may still be edited. */
    override var parentId: Int?
        get() = canBeModifiedBeforeTimestamp
        set(value) { canBeModifiedBeforeTimestamp = value }
    /**
     * Reading returns the stored RealmList as is. Writing null clears the field. Otherwise a new
     * RealmList is built in the same order, keeping each DiscussionReplyDb element and storing the
     * result of DiscussionMapper.n0(node, null, 0) for any other node. For example, two replies
     * and one other TreeNode become a list of three DiscussionReplyDb.
     */
    override var children: List<TreeNode>?
        get() = replies
        set(value) { replies = value?.let { list -> RealmList<DiscussionReplyDb>().also { it.addAll(list.map { node -> node as? DiscussionReplyDb ?: DiscussionMapper.n0(node, null, 0) }) } } }
    /**
     * Through the TreeItem view, marking a topic completed writes its viewed flag.
     */
    override var isCompleted: Boolean?
        get() = viewed
        set(value) { viewed = value }
    /**
     * label and key are read-only views of the formatted last-reply author and time, so they can
     * only be changed through the stored columns.
     */
    override val label: String?
        get() = lastReplyFromFormatted
    override val key: String?
        get() = lastReplyTimestampFormatted
    /**
     * rank and order are read-write, so an update made through TreeItem writes lastReplyTimestamp
     * and totalReplies directly.
     */
    override var rank: Int?
        get() = lastReplyTimestamp
        set(value) { lastReplyTimestamp = value }
    override val owner: MessageRecipients?
        get() = recipients
    override var order: Int?
        get() = totalReplies
        set(value) { totalReplies = value }
    /**
     * The attachment row is exposed as progress, typed as Titled.
     */
    override val progress: Titled?
        get() = attachment
    /**
     * Always null, since a topic carries no ResourceGroup.
     */
    override val resources: ResourceGroup?
        get() = null


    /**
     * Only managed proxy instances are bound; a topic built with the constructor stays unmanaged
     * until it is copied into Realm.
     */
    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
