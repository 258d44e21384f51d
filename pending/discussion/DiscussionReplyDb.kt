package discussion

import app.course.realm.ResourceRealm
import attachment.AttachmentDb
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the DiscussionReplyDb table; its proxy is io.realm.l1_2.
 */
open class DiscussionReplyDb : RealmObject() {

    @PrimaryKey
    open var id: Int = 0

    @RealmField("body_simplified")
    open var bodySimplified: String? = null

    open var body: String? = null

    @RealmField("parent_id")
    open var parentId: Int? = null

    open var timestamp: Int? = null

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
