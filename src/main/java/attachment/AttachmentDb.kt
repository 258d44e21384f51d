package attachment

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the AttachmentDb table; its proxy is io.realm.AttachmentDbRealmProxy.
 */
open class AttachmentDb : RealmObject() {

    @PrimaryKey
    open var id: Int? = null

    open var title: String? = null

    open var url: String? = null


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
