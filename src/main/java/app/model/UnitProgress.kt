package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the ILTRegistrationDb table; its proxy is io.realm.v2_2.
 */
open class UnitProgress : RealmObject() {

    open var registered: Boolean? = null

    @RealmField("registered_timestamp")
    open var registeredTimestamp: Int? = null

    open fun va(): Boolean? {
        return registered
    }

    open fun Ta(value: Boolean?) {
        registered = value
    }

    open fun x2(): Int? {
        return registeredTimestamp
    }

    open fun Ua(value: Int?) {
        registeredTimestamp = value
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
