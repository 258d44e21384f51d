/*
 * Searches visible lessons whose name contains the search text, ignoring case, within courses
 * whose units match it, taking the newest course id first. Each hit is paired with its course's
 * model, and the whole list is emitted once before completion.
 */
package app.course

import app.auth.UnifiedSearchUnitResult
import io.reactivex.ObservableEmitter
import io.realm.Case
import io.realm.Realm
import io.realm.Sort.DESCENDING

/**
 * Search unit
 */
class UnitSearch(
    private val queries: UnitRepository,
    private val unitName: String,
    private val callback: ObservableEmitter<List<UnifiedSearchUnitResult>>
) : (Realm) -> Any {

    override fun invoke(realm: Realm): Any {
        val realmQuery = queries.courseQuery(realm)
        // This filter selects whole courses only; the loop's name check picks out the matching
        // children within them.
        realmQuery.contains("_units.name", unitName, Case.INSENSITIVE)
        realmQuery.sort("id", DESCENDING)

        val results = realmQuery.findAll()
        var cancelled = false
        val groups = mutableListOf<UnifiedSearchUnitResult>()

        results.forEach { realmCourse ->
            for (lesson in realmCourse.children) {
                if (cancelled) break
                // isHidden is nullable, and only an explicit true skips a lesson, so null counts
                // as visible.
                if (lesson.isHidden == true) continue

                if (lesson.name?.contains(unitName, ignoreCase = true) == true) {
                    groups.add(
                        UnifiedSearchUnitResult(
                            lesson.toUnitJson(),
                            realmCourse.toCourseModel(listOf("units"))
                        )
                    )
                }
            }
        }


        if (!cancelled) {
            callback.onNext(groups)
            callback.onComplete()
        }
        callback.setCancellable { cancelled = true }
        return Unit
    }
}
