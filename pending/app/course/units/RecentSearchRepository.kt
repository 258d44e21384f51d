package app.course.units

import app.data.api.EnrollmentApi
import database.DbRecentSearches
import app.common.functional.o_2
import search.SearchContext
import search.SearchItem
import yl.j_2

/**
 * Every method passes straight to DbRecentSearches. There is no network access, and each call is
 * scoped by a SearchContext.
 */
class RecentSearchRepository(
    private val dbRecentSearches: DbRecentSearches
) : EnrollmentApi {

    override fun updateGroups(groupIds: List<String>, context: SearchContext): j_2<Boolean> {
        return dbRecentSearches.insertSearches(groupIds, context)
    }

    override fun getCourseSummary(user: SearchItem): j_2<o_2> {
        return dbRecentSearches.updateSearch(user)
    }

    /**
     * syncState is handed to deleteSearch unchanged.
     */
    override fun setEnrollment(context: SearchContext, syncState: Int): j_2<Boolean> {
        return dbRecentSearches.deleteSearch(context, syncState)
    }

    override fun removeEnrollment(context: SearchContext): j_2<Boolean> {
        return dbRecentSearches.clearSearches(context)
    }

    override fun getEnrolledCourses(context: SearchContext): j_2<List<SearchItem>> {
        return dbRecentSearches.selectSearches(context).p { rows -> rows.toSearchItems() }
    }
}
