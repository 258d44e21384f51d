package app.model

import app.lms.model.Timing
import io.realm.RealmObject

open class RangeModel : RealmObject(), Timing {

    var start: Int = 0
    var end: Int = 0
    var length: Long = 0

    /**
     * Fields map crosswise: start time reads length, limit reads start, offset reads end.
     */
    override fun getStartedAt(): Long {
        return length
    }

    override fun getLimit(): Int {
        return start
    }

    override fun getOffset(): Int {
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
