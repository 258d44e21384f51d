package app.courses

import app.router.Router
import app.util2.Logger2 as Logger
import app.lms.model.AccessState as UnitAccessStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.rx.schedulers.SchedulerProvider
import app.ui.common.ImageLoader
import filebrowser.ViewState
import filebrowser.SortField
import app.auth.CourseSource
import app.auth.UnitRepository
import app.html.FlagHolder
import ui.bindings.TaskViewModel

/**
 * Keeps the course list state and a cache of the last loaded courses.
 */
class CourseListViewModel(
    crashLog: Logger,
    val schedulers: SchedulerProvider,
    val imageLoader: ImageLoader,
    val router: Router,
    val settingsManager: ViewState,
    val useCase: CourseSource,
    val unitListUseCase: UnitRepository,
) : TaskViewModel() {
    var pageIndex = 0
    /** The current state of the course list */
    val state = State()
    /** The current list of courses */
    var courses: List<Course> = emptyList()
    /** The ID of the course being opened */
    var courseId: Int? = null
    /** Subject for dispatching new sort */
    var sortSubject = BehaviorSubject.createDefault(state.refreshParams.sort)
    /** Pipeline for refreshing the course list */
    val refreshPipeline = createTask<RefreshParams, Pair<RefreshParams, List<Course>>> { refreshParams ->
        state.refreshParams = refreshParams
        // The sort is saved and published before any loading starts, so listeners see it even if
        // loading then fails.
        settingsManager.saveSort(state.refreshParams.sort)
        sortSubject.onNext(state.refreshParams.sort)

        (if (!refreshParams.reload && courses.isNotEmpty()) {
            // Reuses the cached courses unless a reload is requested or the cache is empty.
            Observable
                .just(courses)
                .observeOn(schedulers.default)
        }
        else {
            // Loads from the source and caches the mapped list for later refreshes that skip
            // reloading. Either branch's result is then paired with the params that produced it.
            useCase
                .loadCourses(refreshParams.reload)
                .observeOn(schedulers.default)
                .map(::toCourseItems)
                .doOnNext { courses = it }
        })
        .map { refreshParams to sortCourses(it, refreshParams.sort) }
    }

    init {
        crashLog.logWarning("SCREEN: Course list")
    }

    /////////////////////////////////////////////////////////////////////////
    // INNER CLASSES
    /////////////////////////////////////////////////////////////////////////

    /** Holds parameters for refreshing courses */
    data class RefreshParams(
        /** Sort type used */
        var sort: SortField = SettingsManagerHolder().settingsManager.loadSort(),
        var reload: Boolean = false,
        var triggeredByUser: Boolean = false,
        /** True when the refresh comes with the first appearance of the list */
        var isFirstAppearance: Boolean = false,
    ) : FlagHolder(reload, triggeredByUser) {
        /**
         * Only user-triggered refreshes count as enabled.
         */
        override fun isEnabled() = triggeredByUser
    }

    /**
     * Same as [Pair] except that we give it a meaningful name.
     */
    data class AccessStatusAndCourse(
        /** The access status of the course */
        val unitAccessStatus: UnitAccessStatus,
        /** The item to be opened */
        val courseItem: Course?
    )

    /** States of the course list */
    data class State(
        /** Whether the sort menu is open */
        var sortMenuOpen: Boolean = false,
        /** Parameters for refreshing courses */
        var refreshParams: RefreshParams = RefreshParams()
    )
}
