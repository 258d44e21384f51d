package qj

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the RecentSearchDb table; its proxy is io.realm.RecentSearchDbRealmProxy.
 */
open class RecentSearchDb : RealmObject() {

    open var query: String? = null

    @RealmField("_context")
    open var context: String? = null

    open var timestamp: Int = 0

    @PrimaryKey
    open var id: String? = null


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
