/*
 * Base fragment for one unit page in a pager, keeping its lifecycle commands in step with a
 * UnitStateViewModel and the container's bottom bar. Commands sent through enqueueAction before
 * the view exists are held in a set and replayed in onViewCreated. The preload, display, suspend
 * and destroy steps each set displayState, whose setter starts or clears the countdown. While the
 * countdown runs, the view model's onTick calls refreshTimerState, and updateUnitState picks the
 * bar's button from the unit's status and interaction policy. The bar is touched only when it
 * belongs to the grandparent container and shows this same unit.
 */
package app.unit2

import app.quiz.submit.UnitPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.activity2.ActivityClassifier
import app.course3.SingleUnitViewModel
import app.course3.UnitBottomBar
import app.course3.UnitButtonClickListener
import app.course3.UnitFragment as UnitContainerFragment
import app.lms.model.AttemptStatus
import app.lms.model.InteractionType
import app.util.setProgressColor
import app.util.CommonUtils
import app.util2.LogSink
import com.ixnolor.android.application.R
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import ui.bindings.BaseFragment
import ui.bindings.Resettable

abstract class UnitFragment(layoutId: Int) : BaseFragment(layoutId),
    Resettable {
    private val loggerLazy = inject<LogSink>()
    private val unitSync = inject<app.auth.UnitSyncRepository>()
    /**
     * Guards the viewed report in displayUnit; nothing here clears it, not even destroyUnit.
     */
    private var viewedReported = false

    private fun getLogger(): LogSink = loggerLazy.value
    enum class UnitAction {
        PRELOAD,
        DISPLAY,
        SUSPEND,
        DESTROY
    }

    /**
     * Commands that arrive before the view exists; because this is a set, a repeated command is
     * kept only once.
     */
    private val pendingActions = mutableSetOf<UnitAction>()
    var position: Int? = null
    var stateCallback : ((UnitStateViewModel) -> Unit)? = null

    /**
     * Runs stateCallback and copies position before replaying the queued commands, so the replayed
     * steps see a prepared view model. The queue replays in the fixed order PRELOAD, DISPLAY,
     * SUSPEND, DESTROY, not in arrival order, and is emptied afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateCallback?.also {
            it.invoke(getUnitState())
        }
        position?.also {
            getUnitState().position = it
        }
        if (pendingActions.contains(UnitAction.PRELOAD)) {
            preloadUnit()
        }
        if (pendingActions.contains(UnitAction.DISPLAY)) {
            displayUnit()
        }
        if (pendingActions.contains(UnitAction.SUSPEND)) {
            suspendUnit()
        }
        if (pendingActions.contains(UnitAction.DESTROY)) {
            destroyUnit()
        }
        pendingActions.clear()
        // The view model keeps onTick, but through the weak reference it does not hold this
        // fragment, and the call does nothing once the fragment is gone. Errors from the refresh
        // are ignored.
        val ref = WeakReference<UnitFragment?>(this)
        getUnitState().onTick = {
            try {
                ref.get()?.refreshTimerState()
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Example: DISPLAY then SUSPEND leaves only SUSPEND, and PRELOAD, DISPLAY then DESTROY leaves
     * only DESTROY. SUSPEND survives a DESTROY, so both then run, with suspend first.
     */
    fun enqueueAction(action: UnitAction) {
        pendingActions.add(action)
        //drop the queued actions that the new one cancels
        when (action) {
            UnitAction.PRELOAD -> {
                pendingActions.remove(UnitAction.DESTROY)
            }

            UnitAction.DISPLAY -> {
                pendingActions.remove(UnitAction.SUSPEND)
            }

            UnitAction.SUSPEND -> {
                pendingActions.remove(UnitAction.DISPLAY)
            }

            UnitAction.DESTROY -> {
                pendingActions.remove(UnitAction.PRELOAD)
                pendingActions.remove(UnitAction.DISPLAY)
            }

        }
    }

    /**
     * Skips the parent and asks the grandparent if it is a BaseFragment; otherwise it falls back
     * to the base handling and reports the press as consumed.
     */
    override fun handleBackPress(): Boolean {
        return ((parentFragment?.parentFragment) as? BaseFragment)?.handleBackPress() ?: run {
            super.handleBackPress()
            true
        }
    }

    //the bottom bar of the container, only while it shows this fragment's unit
    @get:JvmName("currentQuestionOrNull") val currentQuestion: UnitBottomBar? get() = getCurrentQuestion()
    fun unitBottomBar(): UnitBottomBar? = getCurrentQuestion()
    /**
     * Returns null when the grandparent is not a UnitContainerFragment, when its bar has no
     * current unit, or when that unit's id differs from the id of this fragment's unit.
     */
    fun getCurrentQuestion(): UnitBottomBar? {
        val bottomBar = (parentFragment?.parentFragment as? UnitContainerFragment)?.bottomBar ?: return null
        val barUnit = bottomBar.currentUnit ?: return null
        val id = barUnit.id
        if (getUnitState().unit?.id != id) {
            return null
        }
        return bottomBar
    }

    open fun preloadUnit() {
        getUnitState().displayState = UnitPagerAdapter.State.PRELOAD
        getLogger().verbose("PRELOADING position: $position - ${this::class}", "UNIT_FRAGMENT")
    }

    open fun displayUnit() {
        getUnitState().displayState = UnitPagerAdapter.State.DISPLAY
        // A shown unit counts as viewed: reported once to the back end (queued while offline).
        val unit = getUnitState().unit
        val course = getUnitState().navigator
        // The flag is set before the request, and both subscribe handlers are empty, so the result
        // and any error are ignored.
        if (!viewedReported && unit != null && course != null) {
            viewedReported = true
            unitSync.value.getUnitBadges(unit.id, course.id).subscribe({}, {})
        }
        getLogger().verbose("** DISPLAYING position: $position - ${this::class}", "UNIT_FRAGMENT")
        // A unit started before it was shown (in onResume) sets up its bottom bar now.
        if (getUnitState().started) {
            updateUnitState()
        }
    }

    /**
     * Does nothing if the unit has already started. started is set before updateCountdown because
     * the countdown starts only for a started unit in DISPLAY. startTime is recorded next, and the
     * container is told the unit has loaded only if its bar shows this unit.
     */
    fun startUnit() {
        val state = getUnitState()
        if (!state.started) {
            getUnitState().started = true
            getUnitState().updateCountdown()
            getUnitState().startTime = CommonUtils.currentTimeSeconds()
            val unit = getUnitState().unit
            if (unit != null) {
                val fragment = getCurrentQuestion()
                if (fragment != null) {
                    fragment.onAction(UnitContainerFragment.Event.UnitLoaded(unit))
                }
            }
            updateUnitState()
        }
    }

    /**
     * Hides the bar first, while it still matches this unit. Setting DESTROY makes the
     * displayState setter clear the countdown, and clearing started means a later display needs
     * startUnit again before the timer runs.
     */
    open fun destroyUnit() {
        getCurrentQuestion()?.hideBottomBar()
        getUnitState().displayState = UnitPagerAdapter.State.DESTROY
        getLogger().verbose("DESTROYING position: $position - ${this::class}", "UNIT_FRAGMENT")
        getUnitState().started = false
        getUnitState().updateCountdown()
    }

    /**
     * Drops back to PRELOAD instead of DESTROY: the setter still clears the countdown, but started
     * is kept, so a later displayUnit sets DISPLAY and the countdown can start again.
     */
    open fun suspendUnit() {
        getCurrentQuestion()?.hideBottomBar()
        getUnitState().displayState = UnitPagerAdapter.State.PRELOAD
        getLogger().verbose("SUSPENDING position: $position - ${this::class}", "UNIT_FRAGMENT")
    }

    abstract val unitState: UnitStateViewModel
    @JvmName("currentUnitState") fun getUnitState(): UnitStateViewModel = unitState

    override fun onResume() {
        super.onResume()
        updateUnitState()
        refreshTimerState()
    }

    /**
     * Called on resume and on each timer tick. While the timer is running or expired, it shows the
     * top bar and then shows either the countdown or, for an expired unfinished attempt or a
     * completed unit, completeAttempt; otherwise it hides the top bar.
     */
    fun refreshTimerState() {
        if (getUnitState().running || getUnitState().expired)
        {
            getCurrentQuestion()?.also {
                it.setTopBarVisible(true)
                if ((!getUnitState().expired || getUnitState().finished) &&
                    getUnitState().unit?.statusValue != AttemptStatus.completed) {
                    showCountdown(it, getUnitState().remainingSeconds, getUnitState().totalSeconds)
                } else {
                    completeAttempt()
                }
            }
            return
        }
        else {
            getCurrentQuestion()?.also {
                it.setTopBarVisible(false)
            }
        }
    }

    /**
     * True only while the unit is displayed; any error while reading the state gives false.
     */
    fun isTimerOn(): Boolean {
        return try {
            getUnitState().displayState == UnitPagerAdapter.State.DISPLAY
        } catch (ignored: Throwable) {
            false
        }
    }

    /**
     * Sends Completed with the unit's start time, or the current time if none was set, then swaps
     * the top bar for the continue button and marks the state finished.
     */
    open fun completeAttempt() {
        getCurrentQuestion()?.dispatchEvent(
            UnitContainerFragment.Event.Completed(
                SingleUnitViewModel.UnitRef(getUnitState().startTime ?:
            CommonUtils.currentTimeSeconds(), null, false), ))
        getCurrentQuestion()?.setTopBarVisible(false)
        getCurrentQuestion()?.showContinueButton()
        getUnitState().finished = true
    }

    /**
     * Shows only the two largest units. Examples: 125 gives 2 minutes and 5 seconds, 3661 gives 1
     * hour and 1 minute, and 90061 gives 1 day and 1 hour; values under 60 show seconds only.
     */
    fun formatTime(totalSeconds: Int): String {
        var remainingSeconds = totalSeconds
        var remainingMinutes = 0
        var remainingHours = 0
        var remainingDays = 0
        if (remainingSeconds >= 60) {
            remainingMinutes = remainingSeconds / 60
            if (remainingMinutes >= 60) {
                remainingHours = remainingMinutes / 60
                if (remainingHours >= 24) {
                    remainingDays = remainingHours / 24
                }
            }
        }
        remainingHours -= remainingDays * 24
        remainingMinutes -= remainingHours * 60
        remainingSeconds -= remainingMinutes * 60

        return when {
            remainingDays > 0 -> {
                String.format(getString(R.string.time_days_hours),
                    remainingDays, remainingHours)
            }
            remainingHours > 0 -> {
                String.format(getString(R.string.time_hours_minutes),
                    remainingHours, remainingMinutes)
            }
            remainingMinutes > 0 -> {
                String.format(getString(R.string.time_minutes_seconds),
                    remainingMinutes, remainingSeconds)
            }
            else -> {
                String.format(getString(R.string.time_seconds),
                    remainingSeconds)
            }
        }

    }

    /**
     * The action button shows the remaining time and is disabled. The bar fills to
     * remaining*100/total with integer division, so 30 of 120 seconds gives 25, and a total below
     * 1 counts as 1. The progress bar changes only while the bar's fragment has a context and its
     * binding still exists.
     */
    open fun showCountdown(it: UnitBottomBar, remaining: Int, total: Int) {
        it.showButton(
            String.format(
                getString(R.string.test_time_completes_in),
                formatTime(remaining)
            ),
            false
        )
        it.actionButton.isEnabled = false
        val safeTotal = if (total < 1) 1 else total
        val percentage = (remaining * 100 / safeTotal)
        val context = it.fragmentRef.get()?.context
        if (context != null) {
            val progressBar = it.bindingHolder.get()?.progressCountDown
            if (progressBar != null) {
                progressBar.progress = percentage.toInt()
                setProgressColor(
                    view = progressBar,
                    color = ContextCompat.getColor(context, R.color.progress_completed),
                    errorColor = ContextCompat.getColor(context, R.color.progress_failed)
                )
            }
        }
    }

    /**
     * Runs only for a unit that is displayed and started. Assessment activity types keep their
     * current button. For other types, a completed unit gets Continue, and the listed open
     * statuses follow the interaction policy. The right button shows for content types, and reset
     * runs afterwards with any error logged.
     */
    fun updateUnitState() {
        if (getUnitState().displayState == UnitPagerAdapter.State.DISPLAY && getUnitState().started) {
            getUnitState().unit?.also { unit ->
                if (getUnitState().startTime == null) {
                    getLogger().debug(
                        "****** WARNING: startTime has not been set for unit: " + unit.name
                    )
                }
                getCurrentQuestion()?.also {
                    val elapsedTime = getUnitState().startTime ?: CommonUtils.currentTimeSeconds()
                    if (!UnitBottomBar.ASSESSMENT_TYPES.contains(
                            ActivityClassifier.getActivityType(unit))) {
                        when (unit.statusValue ?: AttemptStatus.unknown) {
                            AttemptStatus.completed
                            -> {
                                it.showButtonRes(R.string.unit_continue, isLast = false)
                                it.setActionListener(listener = UnitContainerFragment.Event.Ready)
                            }

                            AttemptStatus.not_attempted,
                            AttemptStatus.incomplete,
                            AttemptStatus.failed,
                            AttemptStatus.pending
                            -> {
                                val policy = unit.policyValue ?: AttemptStatus.unknown
                                when (policy) {
                                    InteractionType.browse, InteractionType.checkbox -> {
                                        // The bar's isLastUnit flag is used for this one button
                                        // and then cleared.
                                        it.showButtonRes(R.string.unit_complete, isLast = it.isLastUnit)
                                        it.isLastUnit = false
                                        it.actionButton.setOnClickListener(
                                            UnitButtonClickListener(
                                                it,
                                                elapsedTime
                                            )
                                        )
                                    }

                                    InteractionType.question -> {
                                        it.showButtonRes(R.string.unit_question_answer_to_continue, isLast = false)
                                        it.actionButton
                                            .setOnClickListener { _ -> it.onAction(UnitContainerFragment.Event.Dismissed) }
                                    }

                                    // Automatic units complete as soon as they are set up: the
                                    // status becomes completed and Completed is sent without any
                                    // user action.
                                    InteractionType.automatic -> {
                                        it.showButtonRes(R.string.unit_continue, isLast = false)
                                        it.setActionListener(listener = UnitContainerFragment.Event.Ready)
                                        unit.setStatus(AttemptStatus.completed)
                                        it.onAction(UnitContainerFragment.Event.Completed(
                                            SingleUnitViewModel.UnitRef(elapsedTime, null, false)
                                        ))
                                    }

                                    else -> {
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                    it.setRightButtonVisible(
                        UnitBottomBar.CONTENT_TYPES.contains(ActivityClassifier.getActivityType(unit))
                    )

                }


            }
            try {
                reset()
            } catch (ignored: Throwable) {
                getLogger().error(ignored)
            }
        }
    }
}
