package unifiedsearch

import attempt.AttemptState
import ui.bindings.TaskViewModel
import catalog.Course
import app.common.BranchLookup as Event
import app.files.SharedFileItem
import io.reactivex.rxjava3.core.Observable
import app.items.ListItem
import app.lms.model.AccessState
import app.util2.Logger2
import app.router.Router
import relay.EventRelay
import app.auth.CatalogRepository
import app.auth.UnitRepository
import app.rx.schedulers.SchedulerProvider
import scope.ViewScope
import hi.SharedSource
import shared.toSharedSource
import app.html.FlagHolder

/**
 * View model for the unified search screen.
 */
class UnifiedSearchViewModel(
    crashLog: Logger2,
    val router: Router,
    val schedulers: SchedulerProvider,
    val unitListUseCase: UnitRepository,
    val useCase: CatalogRepository
) : TaskViewModel() {

    /** Internal state of the screen */
    val searchState = SearchState()

    /** The state the screen restores its search text from. */
    val cachedState: SearchState get() = searchState

    /** Cached course and unit search results, reused when the same query is searched again */
    var cachedCourseResults: CourseAndUnitResults? = null

    /** Cached SharedFileItem search results, reused when the same query is searched again */
    var cachedFiles: List<SharedFileItem>? = null

    /** Performs the search for the courses and units */
    val coursesAndUnitsCache = propertyForceErrorHandler(2) { params: RefreshParams ->
        val query = params.query.trim()
        // Course and unit lookups may use the server only for FORCE or ALLOW; NO and ATTEMPT keep
        // the lookup local.
        val fetchFromServer = params.refreshFromServer == RefreshFromServer.FORCE ||
                params.refreshFromServer == RefreshFromServer.ALLOW
        // A trimmed query shorter than two characters yields empty results but is still stored and
        // published, so listeners see the cleared query.
        if (query.length < 2) { // Do not search for units yet
            searchState.query = query
            searchState.queryRelay.submit(query)
            return@propertyForceErrorHandler Observable.just(CourseAndUnitResults(emptyList(), emptyList()))
        } else {
            // A new query or a set enabled flag drops the cache; only the same query without that
            // flag reuses earlier results.
            if (query != searchState.query || params.enabled) {
                cachedCourseResults = null
            } else if (cachedCourseResults != null) {
                // A cache hit still publishes the query, so observers of the query stream stay in
                // step with what is shown.
                searchState.query = query
                searchState.queryRelay.submit(query)
                return@propertyForceErrorHandler Observable.just(cachedCourseResults!!)
            }
            searchState.query = query
            searchState.queryRelay.submit(query)
            // The cache is filled only when the lookup emits; an error leaves it empty, so the
            // next identical query searches again.
            return@propertyForceErrorHandler useCase.getCoursesAndUnits(query, fetchFromServer)
                .subscribeOn(schedulers.io()).let { myc ->
                    myc.map { CourseAndUnitResults(it.first.map { c -> Course(c, false) }, it.second.map { r -> UnitSearchResult(Course(r.course, false), AttemptState().apply { updateFrom(r.unit) }) }) }
                        .doOnNext { cachedCourseResults = it }
                        // Results reach the screen on the main thread: the tab counts touch views.
                        .observeOn(schedulers.main())
                }
        }
    }

    /** Performs the search for the files */
    val filesCache = propertyForceErrorHandler(2) { params: RefreshParams ->
        val query = params.query.trim()
        // ALLOW is the only mode that skips files; FORCE, ATTEMPT and NO all search them.
        val searchFiles = params.refreshFromServer == RefreshFromServer.FORCE ||
                params.refreshFromServer == RefreshFromServer.ATTEMPT ||
                params.refreshFromServer == RefreshFromServer.NO
        // The short or skipped query is still recorded, so a later equal query compares against
        // it.
        if (query.length < 2 || !searchFiles) { // Do not search for files
            searchState.lastFilesQuery = query
            return@propertyForceErrorHandler Observable.just(emptyList<SharedFileItem>())
        } else {
            // Files keep their own last query, so course and file caches invalidate independently.
            if (query != searchState.lastFilesQuery || params.enabled) {
                cachedFiles = null
            } else if (cachedFiles != null) {
                searchState.lastFilesQuery = query
                return@propertyForceErrorHandler Observable.just(cachedFiles!!)
            }
            searchState.lastFilesQuery = query
            // cachedFiles is written only on emission, so a failed search is retried next time.
            return@propertyForceErrorHandler useCase.getCatalog(query).subscribeOn(schedulers.io())
                .let { myc ->
                    myc.map { it.map { file -> SharedFileItem(file) } }
                        .subscribeOn(schedulers.main())
                        .doOnNext { cachedFiles = it }
                        .observeOn(schedulers.main())
                }
        }
    }

    /** The search tasks and caches under the names the screen uses. */
    val paginatedCoursesAndUnits get() = coursesAndUnitsCache
    val lastCourseResults: CourseAndUnitResults? get() = cachedCourseResults
    val paginatedFiles get() = filesCache
    val lastFiles: List<SharedFileItem>? get() = cachedFiles

    /** State for deleting a recent search */
    val deleteRecentSearchState = createReactiveProperty { recentSearchItem: ListItem.RecentSearchItem ->
        useCase
            .syncCourses(listOf(recentSearchItem.searchTerm))
            .toSingle { DeleteRecentSearch(true, recentSearchItem.searchTerm) }

    }

    /** State for deleting all recent searches */
    val deleteAllRecentSearchesState = createReactiveProperty { unit: Unit -> useCase.hasDownloads() }

    /** State for getting recent searches */
    val recentSearchesState = createReactiveProperty { listFromServer: Unit ->
        useCase.getDownloads()
            .subscribeOn(schedulers.backgroundConcurrent())
            .map { it.map { search -> search.getText() } }
    }

    init {
        crashLog.logWarning("SCREEN: Unified search")
    }

    data class UnitSearchResult(val course: Course, val unit: AttemptState)
    data class ShowItem(val status: AccessState, val item: ListItem)

    /**
     * Both flags are true for every mode except NO.
     */
    data class RefreshParams(var query: String, val refreshFromServer: RefreshFromServer) :
        FlagHolder(refreshFromServer != RefreshFromServer.NO, refreshFromServer != RefreshFromServer.NO)
    data class CourseAndUnitResults(val courses: List<Course>, val units: List<UnitSearchResult>)
    data class DeleteRecentSearch(val boolean: Boolean, val string: String)

    data class Output(
        val courses: SharedSource<ViewScope, CourseAndUnitResults>,
        val courseError: SharedSource<ViewScope, Event<Throwable>>,
        val loadingCourses: SharedSource<ViewScope, Boolean>,
        val files: SharedSource<ViewScope, List<SharedFileItem>>,
        val fileError: SharedSource<ViewScope, Event<Throwable>>,
        val loadingFiles: SharedSource<ViewScope, Boolean>,
        val recentSearches: SharedSource<ViewScope, List<String>>,
        val deleteRecentSearch: SharedSource<ViewScope, DeleteRecentSearch>,
        val deleteAllRecentSearches: SharedSource<ViewScope, Boolean>,
        val showItem: SharedSource<ViewScope, ShowItem>,
        val loading: SharedSource<ViewScope, Boolean>
    )

    /** Internal state of this screen */
    class SearchState {
        /**
         * Holds the query last published through queryRelay.
         */
        var query: String = ""
        val queryRelay: EventRelay<String> = EventRelay()
        /** Emits the latest queries, skipping consecutive repeats */
        val results: SharedSource<ViewScope, String> =
            toSharedSource(queryRelay, "").let { source ->
                SharedSource(source.stream.distinctUntilChanged(), source.owner)
            }
        /**
         * Updated only by the file search, separate from query.
         */
        var lastFilesQuery: String = ""

        /** The text last searched for, which the screen puts back in its search bar. */
        val searchText: String get() = query
    }

}
