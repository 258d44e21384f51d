/*
 * Holds one message recipient as Realm stores it: a numeric id, display names, an avatar and a
 * type string, all nullable. The init block lets a proxy subclass bind itself to its row before
 * use.
 */
package model

import io.realm.MessageRecipientInfoDbRealmProxyInterface
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the MessageRecipientInfoDb table; its proxy is io.realm.MessageRecipientInfoDbRealmProxy.
 */
open class MessageRecipientInfoDb : RealmObject(), MessageRecipientInfoDbRealmProxyInterface {

    /**
     * Primary key, so at most one stored row has a given id.
     */
    @PrimaryKey
    open var id: Int? = null

    override var name: String? = null

    @RealmField("name_formatted")
    override var nameFormatted: String? = null

    @RealmField("first_name")
    override var firstName: String? = null

    @RealmField("last_name")
    override var lastName: String? = null

    @RealmField("user_name")
    override var userName: String? = null

    override var avatar: String? = null

    /**
     * Stored in the column named _type, not type.
     */
    @RealmField("_type")
    override var type: String? = null


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
