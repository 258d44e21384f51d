/*
 * Reads every stored UnitUpdate sorted by time ascending and converts each with toAttemptJson. It
 * emits that list once and then completes; an empty store yields an empty list.
 */
package app.course

import app.model.UnitUpdate
import io.reactivex.ObservableEmitter
import io.realm.Realm
import io.realm.Sort.ASCENDING

class CourseFetcher(
    private val queries: UnitRepository,
    private val callback: ObservableEmitter<List<UnitUpdate>>
) : (Realm) -> Any {
    override fun invoke(realm: Realm): Any {
        val realmQuery = realm.where(UnitUpdate::class.java)
        realmQuery.sort("time", ASCENDING)

        val payload = realmQuery.findAll().map { it.toAttemptJson() }

        callback.onNext(payload)
        callback.onComplete()

        return Unit
    }
}
