/*
 * Inserts the given ranges, or updates those already stored, through insertOrUpdate, and returns
 * Unit.
 */
package app.course

import app.model.RangeModel
import io.realm.Realm

class CourseSaver(private val courses: List<RangeModel>) : (Realm) -> Any {
    override fun invoke(realm: Realm): Any {
        realm.insertOrUpdate(courses)

        return Unit
    }
}
