package app.course

import app.repository.UnitRepository
import app.model.RangeModel
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm
import io.realm.Sort.DESCENDING

/**
 * Loads all ranges
 */
class CourseListLoader(
    private val queries: UnitRepository,
    private val callback: ObservableEmitter<List<RangeModel>>
) : (Realm) -> Any {
    override fun invoke(realm: Realm): Any {
        val groups = mutableListOf<RangeModel>()

        val realmQuery = realm.where(RangeModel::class.java)
        // Highest course_id first.
        realmQuery.sort("course_id", DESCENDING)
        val results = realmQuery.findAll()

        results.forEach {
            groups.add(realm.copyFromRealm(it))
        }

        // One emission, possibly an empty list, followed by completion; each range is converted
        // to an unmanaged copy before being added.
        callback.onNext(groups)
        callback.onComplete()

        return Unit
    }
}
