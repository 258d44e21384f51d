/*
 * Stores a grade as a Realm object with two columns, completed and score. Grade's passed and
 * points read them through Z6 and P5. available and availableOn read the same fields through the
 * realmGet$ methods and write them directly.
 */
package app.model

import app.lms.model.Grade
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.y3_2

open class Completion : RealmObject(), Grade, y3_2 {
    @JvmField
    var completed: Boolean? = null
    @JvmField
    var score: Int? = null

    override val points: Int? get() {
        return P5()
    }

    override val passed: Boolean? get() {
        return Z6()
    }

    override fun P5(): Int? {
        return score
    }

    override fun Z6(): Boolean? {
        return completed
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }

    open fun `realmGet$available`(): Boolean? {
        return completed
    }

    open fun `realmGet$availableOn`(): Int? {
        return score
    }

    // The UnitDelayAvailabilityDb columns; reads go through the accessors that the proxy overrides.

    /** available */
    var available: Boolean?
        get() = `realmGet$available`()
        set(value) {
            // completed backs both passed and available, so writing available also changes passed.
            completed = value
        }

    /** available_on */
    var availableOn: Int?
        get() = `realmGet$availableOn`()
        set(value) {
            // score backs both points and availableOn.
            score = value
        }
}
