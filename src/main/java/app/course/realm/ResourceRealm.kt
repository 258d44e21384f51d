/*
 * A Realm-stored record that serves as a message Sender by mapping its own fields onto Sender
 * properties. link gives name and username, and code gives email2 and last name. description gives
 * avatarUrl and first name, and nameValue gives both email and phone.
 */
package app.course.realm

import app.message.Sender
import io.realm.RealmObject

open class ResourceRealm : RealmObject(), Sender {
    override var id: Int = 0
    var nameValue: String? = null
    var description: String? = null
    var code: String? = null
    var link: String? = null

    override val name: String?
        get() = link

    override val email2: String?
        get() = code

    override val avatarUrl: String?
        get() = description

    override val email: String?
        get() = nameValue

    override val phone: String?
        get() = nameValue

    open fun getId8(): Int {
        return id
    }

    open fun getUsername(): String? {
        return link
    }

    // The MessageSenderDb columns first_name and last_name (the proxy reads them through these).
    open fun getLastName(): String? = code

    open fun getFirstName(): String? = description
}
