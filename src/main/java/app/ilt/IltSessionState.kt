package app.ilt

import app.auth.UnitSyncRepository
import app.common.BranchLookup
import app.lms.model.Lesson
import app.migration.MigrationEngine
import app.ui.common.BottomSheet
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import ui.bindings.TaskViewModel

// The ILT screen's names for the session presenter's state and its register task.

/** Registers and unregisters: one request per action, each giving a Result. */
val SessionListPresenter.registerStore: TaskViewModel.ObservableTask<SessionListPresenter.ActionInfo, SessionListPresenter.Result>
    get() = actionStream

fun <I : Any, O : Any> TaskViewModel.ObservableTask<I, O>.register(requests: SharedSource<MigrationEngine, I>): Observable<O> =
    bindTrigger(requests)

/** True while a request runs. */
val <I : Any, O : Any> TaskViewModel.ObservableTask<I, O>.inProgress: SharedSource<MigrationEngine, Boolean>
    get() = runningFlag

val SessionListPresenter.savedState: SessionListPresenter.State get() = state

/** The unit's sessions as last loaded. */
var SessionListPresenter.State.selectedSessions: SessionListPresenter.UnitInfo?
    get() = unitInfo
    set(value) { unitInfo = value }

var SessionListPresenter.State.value: SessionListPresenter.UnitInfo?
    get() = unitInfo
    set(value) { unitInfo = value }

var SessionListPresenter.State.bottomSheetState: BottomSheet.SheetState?
    get() = sheetState
    set(value) { sheetState = value }

/** The session the user is registered in, if any. */
val SessionListPresenter.UnitInfo.selectedSession: SessionItemModel? get() = registeredSession

val SessionListPresenter.UnitInfo.registrationState: SessionStatus get() = status

/** Loads the ILT unit with its sessions (fresh from the server when [refresh]). */
fun UnitSyncRepository.register(unitId: Int, courseId: Int, refresh: Boolean): Observable<BranchLookup<Lesson>> =
    getUnitSegments(courseId, unitId, refresh)

// The session list's taps under the names the ILT screen subscribes with.

/** Taps on a session's instructor: the instructor sheet opens. */
val IltSessionsAdapter.joinClicks: Observable<SessionItemModel> get() = showGradeSheetObservable

val IltSessionsAdapter.calendarClicks: Observable<SessionItemModel> get() = addToCalendarObservable

/** Taps on "Join": the webinar opens, or a dialog tells when it can be joined. */
val IltSessionsAdapter.joinDialogClicks: Observable<SessionItemModel> get() = joinWebinarObservable

/** Register/unregister taps, with the tapped position. */
val IltSessionsAdapter.actionClicks: Observable<Pair<Int, SessionItemModel>> get() = registerObservable

var IltSessionsAdapter.items: List<SessionItemModel>
    get() = sessions
    set(value) {
        sessions.clear()
        sessions.addAll(value)
    }

val IltSessionsAdapter.scopeReference get() = lifecycleOwnerRef
