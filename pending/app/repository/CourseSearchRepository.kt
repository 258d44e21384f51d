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
import app.db.CourseDatabase
import app.dispatch2.CallbackDispatcher
import app.dispatch2.CallbackDispatcher2
import app.dispatch2.DocumentResultHandler
import app.dispatch2.NotifyConsumer
import app.dispatch2.TaskDispatcher
import app.dispatch2.ValueMapper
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
                        .flatMap(TaskAdapter(query, this, 8), false, Int.MAX_VALUE)
                        .flatMap(DocumentResultHandler(this, 23), false, Int.MAX_VALUE)
                }
                .doOnNext(NotifyConsumer(this, 14))
        }
    }

    override fun searchCourses(query: String): Observable<List<CourseEntry>> {
        // Only the method's own call is used here; the value from y() is dropped. The returned
        // results come only from the course search.
        searchLocal(query).subscribe()
        return ObservableMap(coursesRepository.searchCourses(query), ValueMapper.VARIANT_15)
    }

    override fun hasDownloads(): Observable<Boolean> {
        return recentSearchesRepository.removeEnrollment(SearchScope.UNIFIED)
            .doOnNext(CallbackDispatcher2(this, 12))
    }

    override fun getCoursesAndUnits(
        query: String,
        filterHidden: Boolean
    ): Observable<Pair<List<CourseItem>, List<UnifiedSearchUnitResult>>> {
        // As in searchCourses, the local lookup is a side step and its value is not part of the
        // returned pair.
        searchLocal(query).subscribe()
        // Both the subscribe and observe steps use the computation scheduler, so the steps that
        // follow run there as well.
        val categories = coursesRepository.getCategories(filterHidden).subscribeOn(schedulers.computation())
            .observeOn(schedulers.computation())
        return ObservableMap(categories, TaskDispatcher(query, 15))
            .flatMap(SecondaryTaskAdapter(this, query, 9), false, Int.MAX_VALUE)
    }

    override fun syncCourses(syncableCourses: List<String>): Observable<Boolean> {
        return recentSearchesRepository.updateGroups(syncableCourses, SearchScope.UNIFIED)
            .doOnNext(ContentCallback(this, syncableCourses, 7))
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
            .map(CallbackDispatcher(this, 17))
            .observeOn(schedulers.main())
    }

    /**
     * Built from the shared searchResults instance, so every call wraps the same source.
     */
    override fun getStatistics(): Observable<Unit> = ObservableHide(searchResults)
}
