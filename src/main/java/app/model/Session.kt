/*
 * Holds one scheduled session row. It has ids linking it to its owner, branch and unit, a start
 * time and duration, names, capacity and registration counts, display and audience settings, a
 * webinar address with its earliest join time, and an optional instructor. Only the instructor has
 * an accessor method besides the properties.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy
import model.InstructorDb

/**
 * Realm model of the ILTSessionDb table; its proxy is io.realm.ILTSessionDbRealmProxy.
 */
open class Session : RealmObject() {

    /**
     * A non-null Int that defaults to 0, while every other column here may be null.
     */
    open var id: Int = 0

    @RealmField("linked_id")
    open var linkedId: Int? = null

    @RealmField("owner_id")
    open var ownerId: Int? = null

    @RealmField("branch_id")
    open var branchId: Int? = null

    @RealmField("unit_id")
    open var unitId: Int? = null

    /**
     * A nullable Int; together with durationMinutes it gives when the session starts and how long
     * it runs.
     */
    @RealmField("start_timestamp")
    open var startTimestamp: Int? = null

    @RealmField("duration_minutes")
    open var durationMinutes: Int? = null

    @RealmField("session_type")
    open var sessionType: String? = null

    open var name: String? = null

    open var multiname: String? = null

    open var capacity: Int? = null

    @RealmField("registered_users")
    open var registeredUsers: Int? = null

    open var description: String? = null

    open var color: String? = null

    open var location: String? = null

    open var visibility: String? = null

    open var audience: String? = null

    open var recurring: Boolean? = null

    @RealmField("webinar_url")
    open var webinarUrl: String? = null

    @RealmField("earliest_join_timestamp")
    open var earliestJoinTimestamp: Int? = null

    @RealmField("_instructor")
    open var instructor: InstructorDb? = null

    /**
     * Returns the same InstructorDb link as instructor, or null when none is set.
     */
    open fun getOwner(): InstructorDb? {
        return instructor
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
