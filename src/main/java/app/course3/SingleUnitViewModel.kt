package app.course3

import app.auth.UnitSyncRepository
import app.config.AppConfig
import app.course4.CourseItem
import app.lms.model.Lesson
import app.lms.model.Question
import app.webserver.WebServer as Navigator
import app.router.Router
import hi.ErrorRelay
import app.rx.schedulers.SchedulerProvider
import app.ui.common.BottomSheet
import app.ui.common.SyncStateListener as MoodManager
import app.ui.common.EventTracker as UnitCompletionHelper
import app.util2.LogSink
import app.util2.Logger2
import ui.bindings.TaskViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.lms.model.AttemptStatus
import app.lms.model.CompletionStatus
import app.util.CommonUtils
import model.CourseUnit
import stream.toStream

class SingleUnitViewModel(
    crashLog: Logger2,
    val log: LogSink,
    val config: AppConfig,
    val schedulers: SchedulerProvider,
    val webServer: Navigator,
    val unitCompletionHelperFactory: UnitCompletionHelper.EventTrackerFactory,
    val router: Router,
    val moodManager: MoodManager,
    val useCase: UnitSyncRepository
) : TaskViewModel() {
    /**
     * ShowRetryAction builds this with retry = true.
     */
    class UnitRef(
        val unitId: Int,
        val question: Question?,
        val retry: Boolean
    )

    class UnitSelection(val unitRef: UnitRef, val isSelected: Boolean)

    /**
     * A value of -1 means the course, unit or position is not known yet.
     */
    data class State(
        var courseId: Int = -1,
        var unitId: Int = -1,
        var lastUnitViewedId: Int = -1,
        var isCompleting: Boolean = false,
        var isFullScreen: Boolean = false,
        var previouslyShownUnitPosition: Int = -1,
        var questionSheetState: BottomSheet.SheetState? = null,
        var feedbackSheetState: BottomSheet.SheetState? = null,
        val unitCache: MutableList<Lesson> = mutableListOf(),
        var feedbackText: String = "",
        var feedbackUnitId: Int = -1,
        var lastCompletionResult: Pair<Int, SingleUnitViewModel.UnitSelection>? = null,
        var published: Boolean = false
    ) {
        // The names the unit screen and its pager use for the values above.
        val lessons: MutableList<Lesson> get() = unitCache
        val units: List<CourseUnit> get() = unitCache.filterIsInstance<CourseUnit>()
        var currentUnitId: Int by this::unitId
        var currentPosition: Int by this::previouslyShownUnitPosition
        var openedUnitId: Int by this::lastUnitViewedId
        var pendingResult: Pair<Int, SingleUnitViewModel.UnitSelection>? by this::lastCompletionResult
    }

    /** Whether the course's units are loading. */
    class Progress(val isLoading: Boolean)

    /** Whether a unit's completion is being sent. */
    class UnitStatus(val isSyncing: Boolean)

    /** The full-screen requests of the unit pages. */
    class FullScreenController {
        val changes: PublishSubject<Boolean> = PublishSubject.create()
    }

    val progressState: BehaviorSubject<Progress> = BehaviorSubject.createDefault(Progress(false))
    val unitStatusChanges: BehaviorSubject<UnitStatus> = BehaviorSubject.createDefault(UnitStatus(false))
    val fullScreenController = FullScreenController()

    /** When the opened unit was first shown, in seconds; its lesson time counts from here. */
    private var openedAt = CommonUtils.currentTimeSeconds()

    /** The calls the unit screen makes about the opened unit. */
    val repository = UnitCalls()

    inner class UnitCalls {
        /**
         * Lets the next load start at the requested unit. The units of an earlier view stay until
         * that load replaces them: the bottom bar takes its unit from them when the screen resumes.
         */
        fun reset() {
            state.lastUnitViewedId = -1
        }

        /**
         * Reports the time spent on [unitId] since it was opened (the tracker counts it from the
         * start time it is given), with the unit's score as last loaded: the tracker sends a
         * missing score as 100, so a unit without one is sent 0, which the app shows the same.
         */
        fun uploadLessonTime(unitId: Int, courseId: Int): Observable<kotlin.Unit> = Observable.fromCallable {
            val score = state.unitCache.firstOrNull { it.id == unitId }?.ratio ?: 0f
            unitCompletionHelperFactory.create(courseId, { _, _ -> }, {})
                .track(unitId, openedAt, CompletionStatus.unknown, true, score)
        }.subscribeOn(schedulers.io())
    }

    val state = SingleUnitViewModel.State()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()

    val helper = ErrorRelay()

    init {
        webServer.start()
        /**
         * This runs at construction, so both ids are still the -1 defaults.
         */
        val msg = "SCREEN: Single unit (course id ${state.courseId} unit id ${state.unitId})"
        crashLog.logWarning(msg)
    }

    /**
     * Must be assigned before it is read, or reading throws UninitializedPropertyAccessException.
     */
    lateinit var course: CourseItem

    val completeUnit = reactiveProperty<Int, UnitCompletionHelper.SyncResult> { position ->
        val unit = state.unitCache.firstOrNull { it.id == state.unitId }
        ObservableCreate<UnitCompletionHelper.SyncResult> { emitter ->
            // The result handler holds the emitter, so completion outcomes reach the subscriber
            // through it.
            val helper = unitCompletionHelperFactory.create(state.courseId, ResultHandler(unit, emitter, this@SingleUnitViewModel)) {}
            if (unit == null) {
                // With no unit, the error is logged and the emitter completes without a value.
                log.error(IllegalStateException("Could not find unit ${state.unitId} to complete."))
                emitter.onComplete()
            } else {
                helper.track(unit.id, openedAt, CompletionStatus.completed, false, 100f)
            }
        }
    }

    override fun onCleared() {
        // Undoes init by stopping the webServer started there.
        disposables.dispose()
        webServer.stop()
    }

    /**
     * Loads the course's units, from the server when [refresh] is set, and keeps them in the state.
     */
    fun loadUnits(refresh: Boolean) = useCase.getCourseUnit(state.courseId, refresh)
        .doOnSubscribe { progressState.onNext(Progress(true)) }
        .doFinally { progressState.onNext(Progress(false)) }
        .map { course ->
            this.course = course
            state.unitCache.clear()
            state.unitCache.addAll(course.children.orEmpty())
            if (state.lastUnitViewedId < 0) {
                state.lastUnitViewedId = state.unitId
                openedAt = CommonUtils.currentTimeSeconds()
            }
            state.unitCache.toList()
        }
        .observeOn(schedulers.main())
        .toStream()

    /** The page of the requested unit; the first page when it is not in the course, none when the course is empty. */
    fun findStartPosition(units: List<Lesson>): Int? =
        units.indexOfFirst { it.id == state.unitId }.takeIf { it >= 0 } ?: (if (units.isEmpty()) null else 0)

    /** The share of completed units in percent, or -1 for a course without units. */
    fun toProgress(units: List<Lesson>): Int =
        if (units.isEmpty()) -1 else units.count { it.statusValue == AttemptStatus.completed } * 100 / units.size

    fun isProgressVisible(progress: Int) = progress >= 0

    fun resolveFullScreen(requested: Boolean): Observable<Boolean> = Observable.just(requested)

    /** The outcome of a completion as the screen takes it: selected when it succeeded. */
    fun storeResult(result: UnitCompletionHelper.SyncResult) =
        Observable.just(UnitSelection(UnitRef(state.unitId, null, false), result is UnitCompletionHelper.SyncResult.Success)).toStream()

    /** Loading shows while the units load or a completion is sent. */
    fun resolveLoading(states: Pair<Boolean, Boolean>) = Observable.just(states.first || states.second).toStream()

    /** Whether the unit at [position] can be opened. */
    fun loadUnit(position: Int) = completeUnitAt(position)

    /**
     * Runs the use case for the unit at the given [nextIndex] (or -1 when there is none)
     * and maps its result to a Boolean on the main scheduler.
     */
    fun completeUnitAt(nextIndex: Int): Observable<Boolean> = useCase
        .syncUnit(state.courseId, state.unitCache.getOrNull(nextIndex)?.id ?: -1)
        .map(TransformFactory.attachmentMapper)
        .observeOn(schedulers.main())

}
