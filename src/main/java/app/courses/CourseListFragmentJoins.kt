package app.courses

import app.auth.UnitRepository
import app.lms.model.AccessState
import app.lms.model.Progress
import app.migration.MigrationEngine
import app.ui.common.SyncStateListener
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import listeners.ThreadFormatter
import sharedsequence.asDriver
import ui.bindings.TaskViewModel
import java.lang.ref.WeakReference

/*
 * The names under which the course list screen calls its adapter, view model and helpers,
 * joined to the members they declare.
 */

/** The list items (CoursesAdapter.courses). */
val CoursesAdapter.items: List<catalog.CatalogItem> get() = courses

/** Taps on a course's resume control (CoursesAdapter.resumeClicks). */
val CoursesAdapter.statusClicks get() = resumeClicks

/** The running list update (CoursesAdapter.coursesFilter). */
var CoursesAdapter.updateJob: Job?
    get() = coursesFilter
    set(value) { coursesFilter = value }

/** Puts the courses in the list, with category headers when [useCategories] (setCourses). */
suspend fun CoursesAdapter.applyCourses(courses: List<Course>, useCategories: Boolean, adapterRef: WeakReference<CoursesAdapter>) =
    setCourses(this, courses, useCategories, adapterRef)

/** Whether the sort menu is open (State.sortMenuOpen). */
var CourseListViewModel.State.isSortingMenuActive: Boolean
    get() = sortMenuOpen
    set(value) { sortMenuOpen = value }

/** The saved view settings of the list (CourseListViewModel.settingsManager). */
val CourseListViewModel.courseFilter get() = settingsManager

/** The sort currently in force (CourseListViewModel.sortSubject). */
val CourseListViewModel.sortFieldProvider get() = sortSubject

fun <T : Any> BehaviorSubject<T>.observe(): Observable<T> = hide()

/** Loads the courses for each refresh request (CourseListViewModel.refreshPipeline). */
val CourseListViewModel.courseLoader get() = CourseLoader(refreshPipeline)

class CourseLoader(
    private val task: TaskViewModel.ObservableTask<CourseListViewModel.RefreshParams, Pair<CourseListViewModel.RefreshParams, List<Course>>>,
) {
    /** Runs a load for each request and gives the courses each load returns. */
    fun load(requests: SharedSource<MigrationEngine, CourseListViewModel.RefreshParams>): Observable<List<Course>> =
        task.bindTrigger(requests).map { it.second }

    val isLoading get() = task.runningFlag

    val error get() = task.errors
}

/** Opens the course's details (OpenCourseDetails). */
fun CourseListViewModel.openCourse(course: Course): Course = OpenCourseDetails(this)(course)

/** Checks whether the course's current unit may be opened, and opens it when it may (CourseSelectionHandler). */
fun CourseListViewModel.checkAccess(course: Course) = CourseSelectionHandler(this)(course)

val CourseListViewModel.AccessStatusAndCourse.status: AccessState get() = unitAccessStatus

/** A unit access result paired with the navigation that opens the unit. */
data class AccessStatusAndAction(val status: AccessState, val action: () -> Unit)

/** The access state of a course's unit (UnitRepository.getUnitRating). */
fun UnitRepository.getUnitAccess(courseId: Int, unitId: Int): Observable<AccessState> = getUnitRating(courseId, unitId)

fun <T : Any> Observable<T>.toUiResult(): SharedSource<MigrationEngine, T> = asDriver()

fun SyncStateListener.setActive(active: Boolean) = setVisible(active)

/** The message of an access dialog (ThreadFormatter.formatTitle). */
fun ThreadFormatter.messageFor(status: AccessState): String = formatTitle(status)

/** The icon of an access dialog (ThreadFormatter.getCount). */
fun ThreadFormatter.iconFor(status: AccessState): Int? = getCount(status)

/** The prerequisites that keep a unit closed (ThreadFormatter.formatSections). */
fun ThreadFormatter.formatCondition(condition: List<List<Progress>?>): String = formatSections(condition.filterNotNull())
