/*
 * Runs as a Realm callback that reads the first unit matching unitId, passes it to f_2.z and emits
 * the result wrapped in OptionalValue before completing the emitter.
 */
package app.course

import app.common.BranchLookup as OptionalValue
import app.course.model.UnitRecord
import app.fields.ExcludedFields
import app.mapping.f_2
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm

class UnitFetcher(private val source: UnitRepository, private val unitId: Int, private val withUnits: Boolean, private val emitter: ObservableEmitter<OptionalValue<UnitRecord>>) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm): Unit {
        val localDb: UnitRecord? = source.unitsQuery(realm, unitId).findAll().firstOrNull()

        var result: UnitRecord? = null
        // withUnits only changes the second argument to f_2.z: null when true,
        // ExcludedFields.of("units") when false.
        if (withUnits) {
            if (localDb != null) {
                result = f_2.z(localDb, null)
            }
        } else if (localDb != null) {
            result = f_2.z(localDb, ExcludedFields.of("units"))
        }
        // With no matching unit, result stays null and an empty wrapper is still emitted.
        val event = OptionalValue(result)
        emitter.onNext(event)
        emitter.onComplete()
    }
}
