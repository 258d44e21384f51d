/*
 * A Realm record linking one Lesson2; course returns it cast to Course, or null if it is not one.
 */
package app.model

import app.lms.model.Course
import app.lms.model.Holder
import io.realm.RealmObject

open class UnitRef : RealmObject(), Holder {
    var level: Lesson2? = null

    override val course: Course? get() {
        return level as? Course
    }

    open fun getLevelValue(): Lesson2? {
        return level
    }
}
