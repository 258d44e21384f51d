package discussion

import app.course.realm.ResourceRealm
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
open class DiscussionDb : RealmObject() {

    @PrimaryKey
    open var id: Int = 0

    open var title: String? = null

    @RealmField("body_simplified")
    open var bodySimplified: String? = null

    open var body: String? = null

    open var viewed: Boolean? = null

    open var timestamp: Int? = null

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

    @RealmField("_replies")
    open var replies: RealmList<DiscussionReplyDb> = RealmList()


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
