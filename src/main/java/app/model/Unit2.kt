/*
 * Holds one multi-session unit row: name, color, start, capacity, registrations, duration,
 * description, type and location. It also has an optional UnitProgress registration link, an
 * optional instructor and a list of its Session rows. The extra methods read or write these same
 * fields.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy
import model.InstructorDb

/**
 * Realm model of the ILTMultisessionDb table; its proxy is io.realm.MultisessionDbRealmProxy.
 */
open class Unit2 : RealmObject() {

    open var id: Int = 0

    open var name: String? = null

    open var multiname: String? = null

    open var color: String? = null

    @RealmField("start_timestamp")
    open var startTimestamp: Int? = null

    open var capacity: Int? = null

    @RealmField("registered_users")
    open var registeredUsers: Int? = null

    @RealmField("duration_minutes")
    open var durationMinutes: Int? = null

    open var description: String? = null

    @RealmField("session_type")
    open var sessionType: String? = null

    open var location: String? = null

    @RealmField("_registration")
    open var registration: UnitProgress? = null

    @RealmField("_instructor")
    open var instructor: InstructorDb? = null

    /**
     * A non-null list that starts empty; no method here replaces it, so it changes only through
     * the property.
     */
    @RealmField("_sessions")
    open var sessions: RealmList<Session> = RealmList()

    open fun getId9(): Int {
        return id
    }

    open fun getName2(): String? {
        return name
    }

    /**
     * Writes the registration link, the UnitProgress row that holds a registered flag and its
     * timestamp.
     */
    open fun setProgress(value: UnitProgress?) {
        registration = value
    }

    /**
     * Sets registeredUsers; this count has a setter method, while capacity does not.
     */
    open fun setRegistered_users(value: Int?) {
        registeredUsers = value
    }

    open fun getDescription2(): String? {
        return description
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
