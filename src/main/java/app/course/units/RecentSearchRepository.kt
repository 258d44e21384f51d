/*
 * Exposes stored recent searches through the EnrollmentApi methods with no network access. Each
 * method delegates to one DbRecentSearches call keyed by a SearchContext or a SearchItem.
 */
package app.course.units

import app.data.api.EnrollmentApi
import app.db.DbRecentSearches
import app.common.functional.Unit as o_2
import search.SearchContext
import search.SearchItem
import io.reactivex.rxjava3.core.Observable

class RecentSearchRepository(
    private val dbRecentSearches: DbRecentSearches
) : EnrollmentApi {

    override fun updateGroups(groupIds: List<String>, context: SearchContext): Observable<Boolean> {
        return dbRecentSearches.insertSearches(groupIds, context)
    }

    override fun getCourseSummary(user: SearchItem): Observable<o_2> {
        // The update's emitted value is discarded and replaced with the o_2 value, so callers only
        // learn that an emission occurred.
        return dbRecentSearches.updateSearch(user).map { o_2 }
    }

    override fun setEnrollment(context: SearchContext, syncState: Int): Observable<Boolean> {
        return dbRecentSearches.deleteSearch(context, syncState)
    }

    override fun removeEnrollment(context: SearchContext): Observable<Boolean> {
        return dbRecentSearches.clearSearches(context)
    }

    override fun getEnrolledCourses(context: SearchContext): Observable<List<SearchItem>> {
        // Each emission of stored rows is converted to a list of SearchItem values.
        return dbRecentSearches.selectSearches(context).map { rows -> rows.toSearchItems() }
    }
}
