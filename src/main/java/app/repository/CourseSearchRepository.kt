package app.repository

import app.auth.CatalogRepository
import app.auth.UnifiedSearchUnitResult
import app.common.functional.Pair
import app.common.functional.Unit
import app.search.RecentSearch
import app.course4.CourseEntry
import app.course4.CourseItem
import app.data.api.CourseApi
import app.data.api.EnrollmentApi
import app.db.CourseDatabase
import app.rx.schedulers.SchedulerProvider
import app.search.SearchScope
import app.search.SearchableItem
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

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
    val searchResults: PublishSubject<Unit> = PublishSubject.create()

    fun searchLocal(query: String): Observable<Unit> {
        // Queries under 3 characters return Unit at once without touching the store. For example,
        // "ab" returns right away and "abc" runs the lookup.
        return if (query.length < 3) {
            ObservableJust<Unit>(Unit)
        } else {
            // Keeps the recent searches that the query starts with, ignoring case
            recentSearches.filter { query.indexOf(it.getText(), 0, true) == 0 }
                .map { it.getText() }
                .let {
                    recentSearchesRepository.updateGroups(it, SearchScope.UNIFIED)
                        .flatMap({ saveSearch(query) }, false, Int.MAX_VALUE)
                }
                .doOnNext { searchResults.onNext(Unit) }
        }
    }

    /**
     * The query becomes the newest recent search, in memory first and then in the store.
     */
    fun saveSearch(query: String): Observable<Unit> {
        val recentSearch = RecentSearch()
        recentSearch.query = query
        recentSearch.type = SearchScope.UNIFIED.toString()
        recentSearch.createdAt = (System.currentTimeMillis() / 1000).toInt()
        recentSearches = listOf(recentSearch) + recentSearches
        return recentSearchesRepository.getCourseSummary(recentSearch)
    }

    override fun getCatalog(query: String): Observable<MutableList<CourseEntry>> {
        // Only the method's own call is used here; the value from searchLocal() is dropped. The returned
        // results come only from the course search.
        searchLocal(query).subscribe({ }, { })
        return coursesRepository.searchCourses(query).map { it.toMutableList() }
    }

    override fun hasDownloads(): Observable<Boolean> {
        return recentSearchesRepository.removeEnrollment(SearchScope.UNIFIED)
            .doOnNext { recentSearches = ArrayList() }
    }

    override fun getCoursesAndUnits(
        query: String,
        filterHidden: Boolean
    ): Observable<Pair<List<CourseItem>, List<UnifiedSearchUnitResult>>> {
        // As in searchCourses, the local lookup is a side step and its value is not part of the
        // returned pair.
        searchLocal(query).subscribe({ }, { })
        // Both the subscribe and observe steps use the background concurrent scheduler, so the steps that
        // follow run there as well.
        val categories = coursesRepository.getCategories(filterHidden).subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.backgroundConcurrent())
        // A course matches when its name or description contains the query, ignoring case.
        return categories.map { courses -> courses.filter { it.name?.contains(query, true) == true || it.description?.contains(query, true) == true } }
            .flatMap({ results ->
                // The database search both runs on and delivers on the io scheduler; the matching
                // courses are paired with the units it finds.
                dbCourses.search(query).subscribeOn(schedulers.io()).observeOn(schedulers.io())
                    .map { units -> Pair(results, units) }
            }, false, Int.MAX_VALUE)
    }

    override fun syncCourses(syncableCourses: List<String>): Observable<Boolean> {
        return recentSearchesRepository.updateGroups(syncableCourses, SearchScope.UNIFIED)
            .doOnNext { recentSearches = recentSearches.filter { it.getText() !in syncableCourses } }
    }

    /**
     * The fetch and the mapping run on the io scheduler. Only the last step moves to the main
     * scheduler.
     */
    override fun getDownloads(): Observable<List<SearchableItem>> {
        return recentSearchesRepository
            .getEnrolledCourses(SearchScope.UNIFIED)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            // at most the five newest searches are kept and shown
            .map { allSearches -> allSearches.take(5).also { recentSearches = it } }
            .observeOn(schedulers.main())
    }

    /**
     * Built from the shared searchResults instance, so every call wraps the same source.
     */
    override fun getStatistics(): Observable<Unit> = ObservableHide(searchResults)
}
