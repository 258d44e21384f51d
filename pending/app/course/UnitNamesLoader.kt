/*
 * Converts every course from courseQuery with toCourseModel, passing the single-entry list
 * "units", and returns the resulting list.
 */
package app.course

import io.realm.Realm

internal class UnitNamesLoader(private val queries: UnitRepository) : (Realm) -> Any {
    override fun invoke(realm: Realm): Any {
        val units = queries.courseQuery(realm).findAll()

        return units.map { realmCourse -> realmCourse.toCourseModel(listOf("units")) }
    }
}
