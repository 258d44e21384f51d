package app.course.model

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the AvailabilityDb table; its proxy is io.realm.AvailabilityDbProxy.
 */
open class ScoreRecord : RealmObject() {

    @RealmField("from_timestamp")
    open var fromTimestamp: Int? = null

    @RealmField("to_timestamp")
    open var toTimestamp: Int? = null

    @RealmField("retain_when_completed")
    open var retainWhenCompleted: Boolean? = null

    open fun getStartHour(): Int? {
        return fromTimestamp
    }

    open fun getEndHour(): Int? {
        return toTimestamp
    }

    open fun getFlag(): Boolean? {
        return retainWhenCompleted
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
