/*
 * Inserts the given UnitUpdate records, or updates stored ones, through insertOrUpdate, and
 * returns Unit.
 */
package app.course

import app.model.UnitUpdate
import io.realm.Realm

internal class TimeSlotSaver(private val timeSlots: List<UnitUpdate>) : (Realm) -> Any {
    override fun invoke(realm: Realm): Any {
        realm.insertOrUpdate(timeSlots)
        return Unit
    }
}
