/*
 * Counts seconds into a BehaviorSubject and exposes the count as a shared stream. TickState owns
 * the count and subject: tick() advances them, reset() zeroes them, and onCleared() resets state
 * after disposing subscriptions.
 */
package app.recorder

import app.player.TickCallback
import app.rx.operators.CallbackObservable
import app.rx.schedulers.SchedulerProvider
import hi.SharedStreamFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ui.bindings.TaskViewModel

internal class TickingPresenter(schedulers: SchedulerProvider) : TaskViewModel() {

    class TickState {
        val tickScope = CoroutineScope(Dispatchers.Default)
        var tickJob: Job? = null
        /**
         * Created empty, so subscribers get nothing until the first tick or reset.
         */
        val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()
        var count = 0
        /** The names SpinnerWithMessage uses for count and countSubject. */
        var counter: Int
            get() = count
            set(value) { count = value }
        val ticker: BehaviorSubject<Int> get() = countSubject

        // Waits one second, then emits the incremented count.
        suspend fun tick() {
            delay(1000)
            // Pre-increment emits the new value: from 0, two ticks emit 1 then 2.
            countSubject.onNext(++count)
        }

        fun reset() {
            count = 0
            countSubject.onNext(count)
            tickJob?.cancel()
        }
    }

    var running = false

    val tickState = TickState()


    override fun onCleared() {
        disposables.dispose()
        tickState.reset()
    }

    /**
     * This must stay below tickState, since property initializers run in order and this reads
     * tickState.countSubject.
     */
    private val tickObservable = CallbackObservable(
        tickState.countSubject.observeOn(schedulers.io()).subscribeOn(schedulers.main()),
        TickCallback(this, 11)
    )

    val counterStream =
        SharedStreamFactory.fromObservableWithDefault(tickObservable, 0)
}
