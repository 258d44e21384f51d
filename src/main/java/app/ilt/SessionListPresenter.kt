/*
 * Keeps a unit's cached sessions and turns registration requests into results. UnitInfo.create
 * derives one SessionStatus from a Summary and an attempt status, then builds the session list
 * under that status. Its result is meant to sit in state.unitInfo, which actionStream reads each
 * time an ActionInfo arrives, so state must be filled before actions are sent. Otherwise every
 * action fails with UNKNOWN. Each valid request goes to the repository on a background scheduler,
 * and its TestState reply becomes a Success holding the cached unit info or a Failure with the
 * matching ErrorCode.
 */
package app.ilt

import app.auth.TestState
import app.auth.UnitSyncRepository
import app.lms.model.AttemptStatus
import app.lms.model.OrderComparator
import app.lms.model.RegistrationAction
import app.lms.model.Summary
import app.rx.schedulers.SchedulerProvider
import app.ui.common.BottomSheet
import app.unit2.UnitStateViewModel
import androidx.lifecycle.CoreUtilsKt
import io.reactivex.rxjava3.core.Observable
import hi.SharedSource
import app.migration.MigrationEngine as Scope
import viewmodel.reactiveProperty

class SessionListPresenter(val schedulers: SchedulerProvider,
                           val useCase: UnitSyncRepository) : UnitStateViewModel() {

    /**
     * Value equality over all three fields, so equal requests compare and hash alike.
     */
    class ActionInfo(val sessionId: Int?, val unitId: Int?, val action: RegistrationAction) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionInfo) {
                return false
            }
            if (sessionId != other.sessionId) return false
            if (unitId != other.unitId) return false
            return action == other.action
        }

        override fun hashCode(): Int {
            // A null id hashes as 0. For example, ids 2 and 5 with action hash h give
            // (31*2+5)*31+h = 2077+h.
            var result = sessionId?.hashCode() ?: 0
            result = 31 * result + (unitId?.hashCode() ?: 0)
             result = 31 * result + action.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionInfo(sessionId=$sessionId, unitId=$unitId, action=$action)"
        }
    }

    /** The failed result under the name the ILT screen gives it. */
    object Resource {
        /**
         * Callers of Resource.Error get a plain Result.Failure with no extra type.
         */
        fun Error(error: ErrorCode): Result = Result.Failure(error)
    }

    sealed class Result {
         class Success(val unitInfo: UnitInfo): Result()
         class Failure(val error: ErrorCode): Result()
    }

    /**
     * The fields are vars, so anyone holding this State sees changes made to it in place.
     */
    data class State(var unitInfo: UnitInfo? = null,
                     var sheetState: BottomSheet.SheetState? = null)

    /**
     * The order matters because actionStream converts repository errors into this list by ordinal
     * index.
     */
    enum class ErrorCode {
        UNKNOWN,
        INVALID_ACTION,
        SESSION_FULL,
        SESSION_EXPIRED,
        USER_NOT_IN_SESSION,
        INVALID_PERMISSION
    }

    data class UnitInfo(val sessions: List<SessionItemModel>,
                        val courseId: Int,
                        val unitId: Int,
                        val status: SessionStatus,
                        val registeredSession: SessionItemModel?) {
        companion object {
            fun create(summary: Summary?, courseId: Int, unitId: Int, attemptStatus: AttemptStatus?): UnitInfo {
                // The branches are tried in order, so completed and failed attempts take
                // precedence over the CoreUtilsKt.hasFlaggedItem branch, and anything unmatched is unavailable.
                val status: SessionStatus = when {
                    summary != null && CoreUtilsKt.hasAttachedFile(summary) && attemptStatus == AttemptStatus.completed -> {
                        // When stats is missing, the code falls back to 0 and the message to an
                        // empty string.
                        val code = summary.stats?.count ?: 0
                        val message = summary.stats?.code ?: ""
                        SessionStatus.CodedStatus(code, message)
                    }
                    summary != null && CoreUtilsKt.hasAttachedFile(summary) && attemptStatus == AttemptStatus.failed -> {
                        val code = summary.stats?.count ?: 0
                        val message = summary.stats?.code ?: ""
                        SessionStatus.MessageStatus(code, message)
                    }
                    summary != null && CoreUtilsKt.hasFlaggedItem(summary) -> {
                        // The status is upcoming only when a flagged item exists and every one of
                        // its fields lies outside the window. An empty field list counts as all
                        // outside, and a missing item gives completed.
                        val allOutside = CoreUtilsKt.findFlaggedItem(summary)?.let { item ->
                            item.fields.orEmpty().all { CoreUtilsKt.isOutsideWindow(it) }
                        } ?: false
                        if (allOutside) {
                            SessionStatus.UpcomingStatus
                        } else {
                            SessionStatus.CompletedStatus
                        }
                    }
                    else -> SessionStatus.UnavailableStatus
                }
                // Activities are sorted by OrderComparator before filtering. Those that
                // SessionItemModel.create maps to null are dropped, and a null summary gives an
                // empty list.
                val sessions = summary?.activities?.sortedWith(OrderComparator())?.let { list ->
                    // Prefer the enabled activities, fall back to all of them when none is enabled
                    val enabledActivity = list.filter { it.settings?.isEnabled == true }.ifEmpty {
                        list
                    }
                    enabledActivity.mapNotNull { SessionItemModel.create(it, status) }
                } ?: emptyList()
                // This is built from CoreUtilsKt.findFlaggedItem directly, so it is not affected by the enabled filter
                // above.
                val flagged = summary?.let { CoreUtilsKt.findFlaggedItem(it) }?.let { activity ->
                    SessionItemModel.create(activity, status)
                }
                // Every session and the flagged one share the single status computed above.
                return UnitInfo(sessions, courseId, unitId, status, flagged)
            }
        }
    }

    /**
     * It must hold unitInfo before actions arrive, because actionStream reads it for each action.
     */
    var state = State()

    /**
     * An action missing its session id, its unit id or the cached unit info ends at once with one
     * UNKNOWN failure, without calling the repository.
     */
    val actionStream = reactiveProperty<ActionInfo, Result>(viewModel = this) { action ->
        val sessionId = action.sessionId
                ?: return@reactiveProperty Observable.just<Result>(Result.Failure(ErrorCode.UNKNOWN))
        val unitId = action.unitId
                ?: return@reactiveProperty Observable.just<Result>(Result.Failure(ErrorCode.UNKNOWN))
        val unitInfo = state.unitInfo
                ?: return@reactiveProperty Observable.just<Result>(Result.Failure(ErrorCode.UNKNOWN))
        val courseId = unitInfo.courseId
        // The when has no else, so each new TestState subtype needs a mapping here; delayErrors
        // is false and concurrency is uncapped.
        useCase.getUnitMetrics(sessionId, unitId, action.action).flatMap({ response ->
            val result: Result = when(response) {
                TestState.Idle -> {
                    // The reply carries no unit, so the cached unit info is kept.
                    Result.Success(unitInfo)
                }
                is TestState.Error -> {
                    // SessionError and ErrorCode list the same errors in the same order.
                    Result.Failure(ErrorCode.entries[response.error.ordinal])
                }
            }
            // Each reply becomes exactly one Result, and both subscription and delivery run on the
            // background concurrent scheduler.
            Observable.just(result)
        }, false, Int.MAX_VALUE)
                .subscribeOn(schedulers.backgroundConcurrent())
                .observeOn(schedulers.backgroundConcurrent())
    }
    
    /**
     * Groups the shared streams for the selected sessions, selection errors and registration
     * outcome.
     */
    data class Output(val selectedSession: SharedSource<Scope, List<SessionItemModel>>,
                      val selectedSessionError: SharedSource<Scope, ErrorCode>,
                      val registerOutput: SharedSource<Scope, Boolean>)

}
