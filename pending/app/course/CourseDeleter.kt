/*
 * Reconciles stored courses with a given list in one Realm callback. Stored courses whose id
 * matches a given course get that course's fields copied onto them. Given courses with no stored
 * match are inserted. Stored courses matching no given id are passed to releaseRealmObjects. If
 * the query result is no longer valid, nothing is written, and the method returns Unit either way.
 */
package app.course

import androidx.lifecycle.CoreUtilsKt
import app.course.model.UnitRecord
import io.realm.Realm

class CourseDeleter(
    private val queries: UnitRepository,
    private val courses: List<UnitRecord>
) : (Realm) -> Any {
    override fun invoke(realm: Realm): Any {
        val realmCourses = queries.courseQuery(realm).findAll()

        realmCourses.takeIf { list ->
            list.isValid
        }?.run {
            // This is a working copy. Each match is removed from it, so what remains at the end
            // are the stored courses absent from the given list.
            val realmList = toMutableList()
            val unfilteredList = mutableListOf<UnitRecord>()

            courses.forEach { delCourse ->
                realmList.find { it.id == delCourse.id }?.run {
                    val index = realmList.indexOf(this)
                    realmList.takeIf { index > -1 }?.removeAt(index)
                        ?: queries.log.e("Could not delete course with id: ${this.id}")
                } ?: unfilteredList.add(delCourse)
            }

            // Copy each given course onto the valid stored course with the same id
            courses.forEach { delCourse ->
                realmCourses.forEach { realmCourse ->
                    if (realmCourse.isValid) {
                        if (delCourse.isValid && realmCourse.id == delCourse.id) {
                            realmCourse.copyCourseFields(delCourse)
                        }
                    }
                }
            }

            // The unmatched courses are written here, after the field copy, so the copy loop only
            // ever touches records that were already stored.
            realm.insertOrUpdate(unfilteredList)
            CoreUtilsKt.releaseRealmObjects(realmList)
        }

        return Unit
    }
}
