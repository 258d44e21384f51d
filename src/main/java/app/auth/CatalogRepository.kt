/*
 * A read-only catalog contract that delivers course lists, catalog entries, downloads and
 * statistics as RxJava Observables. The Unit imported here is app.common.functional.Unit, not
 * Kotlin's Unit.
 */
package app.auth

import app.common.functional.Pair
import app.common.functional.Unit
import app.course4.CourseEntry
import app.course4.CourseItem
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.search.SearchableItem as DownloadItem

interface CatalogRepository {
    fun syncCourses(items: List<String>): AssignmentObservable<Boolean>
    /**
     * Emits one functional Pair: the matching CourseItem list first, then the unit search results,
     * each linking a lesson to its course.
     */
    fun getCoursesAndUnits(filter: String, isTablet: Boolean): AssignmentObservable<Pair<List<CourseItem>, List<UnifiedSearchUnitResult>>>
    fun getStatistics(): AssignmentObservable<Unit>
    fun getCatalog(filter: String): AssignmentObservable<MutableList<CourseEntry>>
    fun getDownloads(): AssignmentObservable<List<DownloadItem>>
    fun hasDownloads(): AssignmentObservable<Boolean>
}
