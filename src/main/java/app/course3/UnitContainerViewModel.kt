/*
 * Turns one course unit into screen phases. refreshRequest syncs the unit's access and maps it
 * through UnitAccessMapper, emitting a placeholder phase first. fetchUnitPhase downloads the unit
 * and maps the result through CourseRefreshMapper. state.course and state.unit must be set before
 * a refresh runs. onStateChanged pushes an automatic refresh into refreshRelay when the display
 * state is 2, the download is not completed and no finished phase is held. fetchUnitPhase stops
 * downloading once loadAttempts reaches 6.
 */
package app.course3

import app.auth.UnitSyncRepository
import download.DownloadFailure
import task.ProgressState as DownloadProgress
import app.course4.CourseItem
import app.util.isCompleted
import app.html.FlagHolder
import app.lms.model.AccessState
import app.lms.model.DownloadState
import app.lms.model.Lesson
import app.unit2.UnitStateViewModel
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.subjects.PublishSubject

class UnitContainerViewModel(
    val useCase: UnitSyncRepository
) : UnitStateViewModel() {
    /**
     * Mutable holder shared with the mappers; onStateChanged checks its phase field to skip a
     * refresh once a FinishedPhase is held.
     */
    data class ContainerState(
        var position: Int? = null,
        var course: CourseItem? = null,
        var unit: Lesson? = null,
        var phase: Phase? = null,
        var wasLogged: Boolean = false,
        var shouldRefreshUnit: Boolean = false,
        var doNotReDownloadUnit: Boolean = false
    )

    sealed class AccessStatus {
        object Unlocked : AccessStatus()
        object Locked : AccessStatus()
        object Expired : AccessStatus()
        data class DownloadError(val failure: DownloadFailure) : AccessStatus()
    }

    sealed class Phase {
        data class DownloadingPhase(val progress: DownloadProgress?) : Phase()

        data class FinishedPhase(val unit: Lesson, val unitDownloadStatus: DownloadState) : Phase()

        data class ErrorPhase(val accessStatus: AccessStatus) : Phase()

        data class PlaceholderPhase(val unit: Lesson) : Phase()

        data class NoAccessPhase(val access: AccessState) : Phase()
    }

    val state = ContainerState()

    val viewModelRef = ViewModelRef(this)

    var unitViewModelRef: WeakReference<SingleUnitViewModel> = WeakReference(null)

    override fun onStateChanged() {
        // Example: with display state 2 and downloadStatus null, the isCompleted != true test
        // still passes, so a refresh is sent.
        if (displayState == 2 &&
            downloadStatus?.isCompleted != true &&
            state.phase !is Phase.FinishedPhase
        ) {
            // This refresh is not user triggered, so RefreshParams.isEnabled is false for it.
            refreshRelay.onNext(UnitContainerViewModel.RefreshParams(reload = false, triggeredByUser = false))
        }
    }

    val refreshRelay = PublishSubject.create<RefreshParams>()

    val refreshRequest = reactiveProperty<RefreshParams, Phase> { params ->
        val course = state.course ?: throw IllegalStateException("Course cannot be null in UnitContainerViewModel")
        val unit = state.unit ?: throw IllegalStateException("Unit cannot be null in UnitContainerViewModel")
        // Reset for each refresh, so the attempt limit in fetchUnitPhase counts from zero again.
        loadAttempts = 0
        // flatMap runs without delaying errors and with unbounded concurrency; the placeholder is
        // emitted before any synced phase.
        useCase.syncUnit(course.id, unit.id)
            .flatMap(UnitAccessMapper(this@UnitContainerViewModel, unit, params, course) as io.reactivex.rxjava3.functions.Function<AccessState, Observable<Phase>>, false, Int.MAX_VALUE)
            .startWithItem(Phase.PlaceholderPhase(unit))
    }

    fun fetchUnitPhase(
        params: RefreshParams,
        course: CourseItem,
        unit: Lesson
    ): Observable<Phase> = when {
        // At six or more attempts, this returns an ErrorPhase carrying Unlocked instead of
        // starting another download.
        loadAttempts >= 6 -> ObservableJust<Phase>(Phase.ErrorPhase(AccessStatus.Unlocked))
        else -> {
            useCase.downloadUnit(
                course,
                unit,
                params.reload
            ).flatMap(
                CourseRefreshMapper(
                    this,
                    params,
                    course,
                    unit
                ) as io.reactivex.rxjava3.functions.Function<app.common.functional.Pair<DownloadState, Lesson>, Observable<Phase>>,
                false,
                Int.MAX_VALUE
            )
        }
    }

    /**
     * Holds the view model weakly, so a page given this ref does not keep it alive.
     */
    class ViewModelRef(viewModel: UnitContainerViewModel) {
        val viewModel = WeakReference(viewModel)
    }

    var loadAttempts = 0

    /** The display state last carried over to the shown page; 0 before any. */
    var appliedDisplayState = 0

    var downloadStatus: DownloadState? = null

    /**
     * isEnabled follows only triggeredByUser, not reload.
     */
    data class RefreshParams(var reload: Boolean, var triggeredByUser: Boolean) : FlagHolder(reload, triggeredByUser) {
        override fun isEnabled() = triggeredByUser
    }

    override fun updateCountdown() = Unit
}
