package app.course

import androidx.appcompat.widget.n_2
import app.model.RangeModel
import io.reactivex.ObservableEmitter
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
            groups.add(n_2.k0(it, null))
        }

        // One emission, possibly an empty list, followed by completion; each range is converted
        // with k0 before being added.
        callback.onNext(groups)
        callback.onComplete()

        return Unit
    }
}
