package discussion

import app.activity.Titled
import app.course.model2.TreeNode
import app.course.realm.ResourceRealm
import app.message.Sender
import attachment.AttachmentDb
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the DiscussionReplyDb table; its proxy is io.realm.l1_2.
 */
open class DiscussionReplyDb : RealmObject(), TreeNode {

    @PrimaryKey
    override var id: Int = 0

    @RealmField("body_simplified")
    open var bodySimplified: String? = null

    open var body: String? = null

    /** The post this reply answers: 0 for the topic itself. */
    @RealmField("parent_id")
    open var replyParentId: Int? = null

    override var timestamp: Int? = null

    @RealmField("timestamp_formatted")
    open var timestampFormatted: String? = null

    @RealmField("can_be_modified_before_timestamp")
    open var canBeModifiedBeforeTimestamp: Int? = null

    @RealmField("votes_count")
    open var likeCount: Int? = null

    @RealmField("voted")
    open var liked: Boolean? = null

    open var bodyPlainText: String? = null

    @RealmField("_sender")
    open var sender: ResourceRealm? = null

    @RealmField("_attachment")
    open var attachment: AttachmentDb? = null

    // The reply as a TreeNode: each member reads and writes the stored column of the same meaning.
    override var content: String?
        get() = bodyPlainText
        set(value) { bodyPlainText = value }
    override var summary: String?
        get() = bodySimplified
        set(value) { bodySimplified = value }
    override val subtitle: String?
        get() = body
    override val isCompleted: Boolean?
        get() = liked
    override val label: String?
        get() = timestampFormatted
    override val source: Sender?
        get() = sender
    override val rank: Int?
        get() = likeCount
    /** Replies to the topic itself have parent id 0 and open a group. */
    override val groupId: Int?
        get() = replyParentId
    /** The time before which the reply may still be edited (as DiscussionDb's). */
    override var parentId: Int?
        get() = canBeModifiedBeforeTimestamp
        set(value) { canBeModifiedBeforeTimestamp = value }
    override val progress: Titled?
        get() = attachment

    open fun getVotesCount(): Int? {
        return likeCount
    }

    open fun setVotesCount(value: Int?) {
        likeCount = value
    }

    open fun getVoted(): Boolean? {
        return liked
    }

    open fun setVoted(value: Boolean?) {
        liked = value
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
