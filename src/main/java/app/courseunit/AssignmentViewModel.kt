package app.courseunit

import androidx.lifecycle.MutableLiveData
import app.auth.UnitRepository
import app.common.BranchLookup
import app.di.KoinHolder
import app.download.UnitContentDownloader
import app.html.FlagHolder
import app.lms.model.AccessState
import app.lms.model.DownloadStatus
import app.router.Router
import app.rx.schedulers.SchedulerProvider
import app.util2.LogSink
import app.util2.Logger2
import attempt.AttemptState
import catalog.Course
import download.DownloadState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import relays.EventRelay
import ui.bindings.TaskViewModel

/**
 * View model of a course's unit list, shared by the tabs of the course details screen: the course
 * with the attempt state of each unit, the download requests and the completion rules.
 */
class AssignmentViewModel(
    @JvmField val courseLogger: Logger2,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val router: Router,
    @JvmField val useCase: UnitRepository,
    @JvmField val log: LogSink,
) : TaskViewModel() {

    /** The course shown; replaced by each load. */
    @JvmField var course: Course = Course(-1)

    /** The attempt state of each unit of the course, in list order. */
    @JvmField var attempts: List<AttemptState> = emptyList()

    @JvmField var config: Config? = null
    @JvmField var draft: Draft? = null

    /** The position of the unit being opened; access results for other positions are dropped. */
    @JvmField var pendingPosition: Int? = null

    @JvmField var lastRefreshParams: RefreshParams? = null
    @JvmField var onRefresh: ((Any?) -> Unit)? = null
    @JvmField val courseLogState = CourseLogState()
    @JvmField val loading = MutableLiveData(false)

    val store = Store()

    /** Download requests ("download all"); the unit list consumes them. */
    val nestedScrollable = EventRelay<FlagHolder>()

    /** The course as last loaded, with its units. */
    private var courseItem: app.course4.CourseItem? = null

    private val snapshots = BehaviorSubject.create<Snapshot>()
    private val refreshing = BehaviorSubject.createDefault(false)
    private val errors = PublishSubject.create<BranchLookup<Throwable>>()

    /** The streams the completion-rules tab binds to. */
    val output = Output(snapshots.hide(), refreshing.hide(), errors.hide())

    /**
     * Starts loading the course again from the server; each load publishes its snapshot (or its
     * error) on [output]. Returns the store state at once.
     */
    fun getRules(log: LogSink): State {
        val courseId = course.id
        refreshing.onNext(true)
        disposables.add(
            useCase.getCourseUnit(courseId, true)
                .observeOn(schedulers.main())
                .doFinally { refreshing.onNext(false) }
                .subscribe({ item ->
                    course = Course(item, false)
                    courseItem = item
                    // Each unit reads its download from the device's records, so a reload keeps what is on the device,
                    // and a unit that download all marked stays marked while its download is on its way.
                    val marked = attempts.filter { it.late }
                    attempts = item.children.orEmpty().map { lesson -> AttemptState().apply { updateFrom(lesson); result = UnitDownloadResult(useCase, lesson.id); if (this in marked && isOnItsWay()) setLate(true) } }
                    snapshots.onNext(Snapshot(course, attempts, attempts))
                }, { error ->
                    log.error(error, "Course $courseId: rules not loaded")
                    errors.onNext(BranchLookup(null, error))
                })
        )
        return store.state
    }

    /** The units that download all queued whose download records the downloader's thread has not made and queued yet. */
    private val unrecorded = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>()

    /** A unit's download is on its way while its record is still to be made, or is pending (as UnitDownloadRepository.getPendingStatuses counts them). */
    private fun AttemptState.isOnItsWay() = itemId in unrecorded || result?.status()?.state?.let {
        it !in listOf(DownloadStatus.not_downloaded, DownloadStatus.completed, DownloadStatus.paused_with_error_will_not_retry).map { status -> status.ordinal }
    } == true

    init {
        // "Download all": the units whose content the unit list's download bars count (graded,
        // not the section rows) are queued for download and marked as on their way; the list
        // shows each download as it starts and ends.
        disposables.add(nestedScrollable.filter { it is DownloadRequest && it.enabled }.subscribe { downloadAll() })
    }

    private fun downloadAll() {
        val item = courseItem ?: return
        val queued = attempts.filter { it.graded && !it.completed }
        queued.forEach { it.setLate(true); it.result = UnitDownloadResult(useCase, it.itemId) }
        snapshots.onNext(Snapshot(course, attempts, attempts))
        // Each unit's download record, then the downloader's queue (UnitContentDownloader.enqueue),
        // which starts maxConcurrent downloads at a time, on the downloader's thread.
        val lessons = item.children.orEmpty().filter { lesson -> queued.any { it.itemId == lesson.id } }
        val downloader = KoinHolder.koinInstance.koin.get<UnitContentDownloader>()
        unrecorded += lessons.map { it.id }
        schedulers.downloader().scheduleDirect {
            lessons.filter { downloader.dbDownloads.findByUnit(it.id).isEmpty() }.forEach { downloader.dbDownloads.saveStatus(downloader.createUnitStatus(item, it)) }
            useCase.reorderUnits(course.id, lessons.map { it.id })
            unrecorded -= lessons.map { it.id }.toSet()
        }
        // Each change of the course's download records (as a download ends), until all are on the device.
        disposables.add(useCase.getUnitState(course.id).takeUntil { queued.all { it.isDownloaded } }
            .subscribe { snapshots.onNext(Snapshot(course, attempts, attempts)) })
    }

    /** A unit's download as the list shows it: the running download's progress, else its stored state. */
    class UnitDownloadResult(private val useCase: UnitRepository, private val unitId: Int) : result.ResultInfo {
        override fun observe(): Observable<Any> = Observable.defer { useCase.observeUnits().toObservable() }.map { it }

        override fun status(): result.ResultInfo.Status? {
            val state = useCase.getUnitItems(unitId).firstOrNull()?.state ?: return null
            val progress = if (state == app.lms.model.DownloadStatus.completed) 100 else useCase.getUnit(unitId)?.state?.progress ?: 0
            return object : result.ResultInfo.Status {
                override val state = state.ordinal
                override val previousState = state.ordinal
                override val progress = progress
                override fun handleState(state: Int) = Unit
            }
        }
    }

    class Store {
        val state = State()
    }

    data class State(
        var refreshing: Boolean = false,
        var retry: Boolean = false,
        var scrollToTop: Boolean = false,
        var enableRefresh: Boolean = true,
    )

    class CourseLogState {
        @JvmField var logged: Boolean = false
    }

    class Output(
        val snapshots: Observable<Snapshot>,
        val refreshing: Observable<Boolean>,
        val errors: Observable<BranchLookup<Throwable>>,
    )

    data class Snapshot(
        @JvmField val course: Course,
        @JvmField val units: List<AttemptState>,
        @JvmField val attempts: List<AttemptState>,
        /**
         * The course's download as the unit list reads it. Downloading keeps the list's progress
         * bar hidden and its download-all bar as it is; download all shows its progress, so Idle.
         */
        @JvmField val downloadState: DownloadState = DownloadState.Idle,
    )

    data class Content(@JvmField val course: Course, @JvmField val attempts: List<AttemptState>)

    data class CourseAndUnits(@JvmField val course: Course, @JvmField val units: List<AttemptState>)

    class Config(enabled: Boolean, visible: Boolean) : FlagHolder(enabled, visible)

    class Draft(enabled: Boolean, visible: Boolean) : FlagHolder(enabled, visible)

    /** Asks for the course's content for offline use; enabled starts the download. */
    class DownloadRequest(enabled: Boolean, visible: Boolean) : FlagHolder(enabled, visible)

    class RefreshParams(reload: Boolean, triggeredByUser: Boolean) : FlagHolder(reload, triggeredByUser)

    class RefreshResult(@JvmField val data: Any?)

    class PairParams(@JvmField val first: Any?, @JvmField val second: Any?)

    class UnitAccessState(@JvmField val accessState: AccessState, @JvmField val position: Int)

    class UnitAction(@JvmField val attemptState: AttemptState, @JvmField val position: Int)

    /** A unit of the list, with its position in the list. */
    class UnitItem(@JvmField val position: Int)

    /** The unit list's own state, kept while its views come and go. */
    val sessions = Sessions()

    class Sessions {
        /** The clear-content sheet to show again when the unit list resumes. */
        var pendingSheet: CourseUnitListFragment.ClearContentSheetState? = null
        /** True once every unit that can be downloaded is on the device. */
        var isComplete: Boolean = false
        /** True when some unit's content is on the device or on its way. */
        var hasDownloadedContent: Boolean = false
    }

    /** A unit of the list with its position in the list. */
    open class UnitItemAndIndex(val unit: AttemptState, val position: Int)

    /** What the unit list reports of a row: a tap (open the unit) or a long press (clear its content). */
    sealed class IltSessionsData(unit: AttemptState, position: Int) : UnitItemAndIndex(unit, position) {
        operator fun component1(): AttemptState = unit
        operator fun component2(): Int = position

        sealed class Data(unit: AttemptState, position: Int) : IltSessionsData(unit, position) {
            class SessionSelected(unit: AttemptState, position: Int) : Data(unit, position)
            class ItemSelected(unit: AttemptState, position: Int) : Data(unit, position)
        }
    }
}
