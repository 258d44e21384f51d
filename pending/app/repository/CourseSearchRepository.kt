package app.repository

import app.auth.CatalogRepository
import app.auth.UnifiedSearchUnitResult
import app.callbacks.ContentCallback
import app.callbacks.SecondaryTaskAdapter
import app.callbacks.TaskAdapter
import app.course4.CourseEntry
import app.course4.CourseItem
import app.data.api.CourseApi
import app.data.api.EnrollmentApi
import app.database.CourseDatabase
import app.dispatch2.CallbackDispatcher
import app.dispatch2.CallbackDispatcher2
import app.dispatch2.DocumentResultHandler
import app.dispatch2.NotifyConsumer
import app.dispatch2.TaskDispatcher
import app.dispatch2.ValueMapper
import app.rx.schedulers.SchedulerProvider
import app.search.SearchScope
import app.search.SearchableItem
import jm.g0_2
import jm.y_2
import jm.z_2
import um.b_2
import yl.j_2

class CourseSearchRepository(
    val schedulers: SchedulerProvider,
    val dbCourses: CourseDatabase,
    val coursesRepository: CourseApi,
    val recentSearchesRepository: EnrollmentApi
) :
    CatalogRepository {

    /**
     * Starts empty and stays in memory only; the handlers in this class work from this list.
     */
    var recentSearches: List<SearchableItem> = emptyList()
    val searchResults: b_2<Unit> = b_2()

    fun searchLocal(query: String): j_2<Unit> {
        // Queries under 3 characters return Unit at once without touching the store. For example,
        // "ab" returns right away and "abc" runs the lookup.
        return if (query.length < 3) {
            y_2<Unit>(Unit)
        } else {
            // Keeps the recent searches that the query starts with, ignoring case
            recentSearches.filter { query.indexOf(it.getText(), 0, true) == 0 }
                .map { it.getText() }
                .let {
                    recentSearchesRepository.updateGroups(it, SearchScope.UNIFIED)
                        .l(TaskAdapter(query, this, 8), false, Int.MAX_VALUE)
                        .l(DocumentResultHandler(this, 23), false, Int.MAX_VALUE)
                }
                .i(NotifyConsumer(this, 14), em.a_2.d, em.a_2.c, em.a_2.c)
        }
    }

    override fun searchCourses(query: String): j_2<List<CourseEntry>> {
        // Only the method's own call is used here; the value from y() is dropped. The returned
        // results come only from the course search.
        searchLocal(query).y()
        return z_2(coursesRepository.searchCourses(query), ValueMapper.VARIANT_15)
    }

    override fun hasDownloads(): j_2<Boolean> {
        return recentSearchesRepository.removeEnrollment(SearchScope.UNIFIED)
            .i(CallbackDispatcher2(this, 12), em.a_2.d, em.a_2.c, em.a_2.c)
    }

    override fun getCoursesAndUnits(
        query: String,
        filterHidden: Boolean
    ): j_2<Pair<List<CourseItem>, List<UnifiedSearchUnitResult>>> {
        // As in searchCourses, the local lookup is a side step and its value is not part of the
        // returned pair.
        searchLocal(query).y()
        // Both the subscribe and observe steps use the computation scheduler, so the steps that
        // follow run there as well.
        val categories = coursesRepository.getCategories(filterHidden).B(schedulers.computation())
            .s(schedulers.computation())
        return z_2(categories, TaskDispatcher(query, 15))
            .l(SecondaryTaskAdapter(this, query, 9), false, Int.MAX_VALUE)
    }

    override fun syncCourses(syncableCourses: List<String>): j_2<Boolean> {
        return recentSearchesRepository.updateGroups(syncableCourses, SearchScope.UNIFIED)
            .i(ContentCallback(this, syncableCourses, 7), em.a_2.d, em.a_2.c, em.a_2.c)
    }

    /**
     * The fetch and the mapping run on the io scheduler. Only the last step moves to the main
     * scheduler.
     */
    override fun getDownloads(): j_2<List<SearchableItem>> {
        return recentSearchesRepository
            .getEnrolledCourses(SearchScope.UNIFIED)
            .B(schedulers.io())
            .s(schedulers.io())
            .p(CallbackDispatcher(this, 17))
            .s(schedulers.main())
    }

    /**
     * Built from the shared searchResults instance, so every call wraps the same source.
     */
    override fun getStatistics(): j_2<Unit> = g0_2(searchResults)
}
