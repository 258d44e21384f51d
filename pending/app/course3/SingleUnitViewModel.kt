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
import app.course3.ActionSubscriber as UnitCompletionSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.subjects.BehaviorSubject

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
    )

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
        ObservableCreate(UnitCompletionSource(this@SingleUnitViewModel, unit, position, 0) as io.reactivex.rxjava3.core.ObservableOnSubscribe<UnitCompletionHelper.SyncResult>)
    }

    override fun onCleared() {
        // Undoes init by stopping the webServer started there.
        disposables.dispose()
        webServer.stop()
    }

    /**
     * Runs the use case for the unit at the given [nextIndex] (or -1 when there is none)
     * and maps its result to a Boolean on the main scheduler.
     */
    fun completeUnitAt(nextIndex: Int): Observable<Boolean> = useCase
        .syncUnit(state.courseId, state.unitCache.getOrNull(nextIndex)?.id ?: -1)
        .map(TransformFactory.attachmentMapper)
        .observeOn(schedulers.main())

}
