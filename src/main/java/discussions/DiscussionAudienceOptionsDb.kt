package discussions

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy
import model.MessageRecipientInfoDb

/**
 * Realm model of the DiscussionAudienceOptionsDb table; its proxy is io.realm.h1_2.
 */
open class DiscussionAudienceOptionsDb : RealmObject() {

    @RealmField("_courses")
    open var courses: RealmList<MessageRecipientInfoDb> = RealmList()

    @RealmField("_groups")
    open var groups: RealmList<MessageRecipientInfoDb> = RealmList()


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
