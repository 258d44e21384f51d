package attachment

import app.activity.Titled
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the AttachmentDb table; its proxy is io.realm.AttachmentDbRealmProxy.
 */
open class AttachmentDb : RealmObject(), Titled {

    @PrimaryKey
    override var id: Int? = null

    override var title: String? = null

    open var url: String? = null

    /** The attachment is fetched by its url. */
    override val key: String?
        get() = url


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
