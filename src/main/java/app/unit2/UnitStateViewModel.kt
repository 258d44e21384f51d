package app.unit2

import app.quiz.submit.UnitPagerAdapter
import android.os.Handler
import android.os.Looper
import app.activity2.ActivityClassifier
import app.course3.UnitContainerViewModel
import app.course4.CourseItem
import app.lms.model.AttemptStatus
import app.lms.model.InteractionType
import app.lms.model.Lesson
import app.util.CommonUtils
import ui.bindings.TaskViewModel

/**
 * Holds one unit's display and countdown state. The timer reschedules itself on the main looper.
 */
open class UnitStateViewModel : TaskViewModel() {
    var resultState: UnitContainerViewModel.ViewModelRef? = null
    var position = -1
    var navigator: CourseItem? = null
    open var unit: Lesson? = null
    var displayState: Int = UnitPagerAdapter.State.NONE
        //automatically update the countdown and onStateChanged callback
        //whenever our state is changed
        set(value) {
            field = value
            updateCountdown()
            onStateChanged()
        }
    var started = false
    var startTime: Int? = null
    var onTick : (() -> Unit)? = null

    //timer variables
    var finished: Boolean = false
    var countdownStart: Int? = null
    var totalSeconds = 0
    var elapsedSeconds = 0
    var remainingSeconds = 0
    var expired = false
    var running = false
    var phase : Int = 0
    private var tickGeneration = 0
    //timer variables

    //override this in an inheriting class to react to state changes
    open fun onStateChanged() {

    }

    //should we run the countdown timer?
    open fun updateCountdown() {
        // A unit qualifies through its time policy or through ActivityClassifier.isTimerEnabled.
        val validUnit = ((unit?.policyValue == InteractionType.time) ||
                (unit?.let(ActivityClassifier::isTimerEnabled) == true))
        // The running check stops a second tick chain from starting when this is called again
        // while counting.
        if (unit?.statusValue != AttemptStatus.completed && validUnit
            && displayState == UnitPagerAdapter.State.DISPLAY
            && started && !running && !expired)
        {
            //a time based unit is being displayed
            totalSeconds = computeTotalSeconds()
            //timer enabled units need a positive limit, other units a non-negative one
            if (unit?.let(ActivityClassifier::isTimerEnabled) == true) {
                if (totalSeconds <= 0) {
                    return
                }
            } else if (totalSeconds < 0) {
                return
            }
            expired = false
            running = true
            tickGeneration++
            countDownTimerTicked()
        }
        else if (displayState != UnitPagerAdapter.State.DISPLAY) {
            // Any non-display state clears the timer, so leaving and returning restarts the count
            // from zero.
            resetCountdown()
        }
    }

    /** Stops the tick chain; the next updateCountdown resumes counting from the stored start. */
    open fun pause() {
        running = false
    }

    //reset the timer
    fun resetCountdown() {
        countdownStart = null
        running = false
        expired = false
        totalSeconds = 0
        elapsedSeconds = 0
        remainingSeconds = 0
    }

    //250ms update interval
    open fun countDownTimerTicked() {
        // Once running is false, the next scheduled tick does nothing, which ends the chain.
        if (running) {
            if (displayState != UnitPagerAdapter.State.DISPLAY) {
                resetCountdown()
            }
            else {
                elapsedSeconds = computeElapsedSeconds()
                remainingSeconds = (totalSeconds - elapsedSeconds).let {
                    if (it < 0) 0 else it
                }
                if (remainingSeconds <= 0) {
                    expired = true
                    running = false
                    // Expiry marks the unit completed before the final onTick runs.
                    unit?.setStatus(AttemptStatus.completed)
                }
                onTick?.invoke()
                // Later ticks run on the main thread, whichever thread made the first call.
                val generation = tickGeneration
                Handler(Looper.getMainLooper()).postDelayed({
                    if (generation == tickGeneration) {
                        countDownTimerTicked()
                    }
                }, 250L)
            }
        }

    }

    /**
     * A null duration counts as zero, which only a unit that is not timer enabled accepts.
     */
    open fun computeTotalSeconds() = unit?.duration ?: 0
    open fun computeElapsedSeconds(): Int {
        val curTime = CommonUtils.currentTimeSeconds()
        //the first call stores the countdown start
        val startTime = countdownStart ?: curTime.apply {
            this@UnitStateViewModel.countdownStart = this
        }
        // Example: countdownStart 1000 and a current time of 1030 give 30.
        return curTime - startTime
    }
}
