package model

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the InstructorDb table; its proxy is io.realm.InstructorDbProxy.
 */
open class InstructorDb : RealmObject() {

    open var id: Int = 0

    open var name: String? = null

    open var surname: String? = null

    @RealmField("name_formatted")
    open var nameFormatted: String? = null

    @RealmField("avatar_url")
    open var avatarUrl: String? = null


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }

    var fullName: String?
        get() = nameFormatted
        set(value) {
            nameFormatted = value
        }

    var avatar: String?
        get() = avatarUrl
        set(value) {
            avatarUrl = value
        }
}
