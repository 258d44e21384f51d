/*
 * A Realm record that exposes Timing from three numbers under crossed names: startedAt returns
 * length, limit returns start and offset returns end, while the realmGet$ methods return the
 * fields as stored.
 */
package app.model

import app.lms.model.Timing
import io.realm.RealmObject

open class RangeModel : RealmObject(), Timing {

    var start: Int = 0
    var end: Int = 0
    var length: Long = 0

    override val startedAt: Long get() {
        return length
    }

    override val limit: Int get() {
        return start
    }

    override val offset: Int get() {
        return end
    }

    open fun `realmGet$startValue`(): Int {
        return start
    }

    open fun `realmGet$endValue`(): Int {
        return end
    }

    open fun `realmGet$lengthValue`(): Long {
        return length
    }
}
