/*
 * ViewModel base that turns a function from input to Observable into a task with output, error and
 * running-state streams. Each ObservableTask sends inputs through TaskMapper, merged or switched
 * by mode, into outputs. Errors go to the relay and end only that input's run. Every subscription,
 * trigger ones included, sits in the view model's disposables, which onCleared disposes.
 */
package ui.bindings

import androidx.lifecycle.ViewModel
import app.migration.MigrationEngine
import app.common.BranchLookup as Event
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class TaskViewModel : ViewModel() {
    class ObservableTask<InType : Any, OutType : Any> constructor(
        val mode: Int,
        val observableFactory: (InType) -> Observable<OutType>,
        disposable: CompositeDisposable
    ) {
        val relay: ErrorRelay = ErrorRelay()
        val errors: SharedSource<MigrationEngine, Event<Throwable>> = relay.errorStream()
        val inputs: PublishSubject<InType> = PublishSubject.create<InType>()
        val outputs: PublishSubject<OutType> = PublishSubject.create<OutType>()
        val output: Observable<OutType> = outputs.hide()
        /**
         * Starts false; values from signal drive it, and TaskMapper forces it to false when a run
         * errors.
         */
        val runningState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        val runningFlag: SharedSource<MigrationEngine, Boolean> = SharedStreamFactory.fromObservable(runningState)
        val signal: CounterSubject = CounterSubject()
        val taskDisposable: CompositeDisposable = CompositeDisposable()

        init {
            // Nesting taskDisposable here makes trigger subscriptions end in onCleared too.
            disposable.add(taskDisposable)
            disposable.add(
                signal
                    .subscribe(
                        { runningState.onNext(it) },
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    ),
            )
            // Erasing the types lets one TaskMapper serve any task; results are cast back to
            // OutType when they are emitted.
            @Suppress("UNCHECKED_CAST")
            val sourceSwitch = TaskMapper(this as ObservableTask<Any, Any>)
            // Mode 1 runs every input's task; mode 2 keeps only the latest one.
            val sourceChoice = when (mode) {
                // Errors are not delayed and concurrency is unbounded, so results arrive in
                // completion order rather than input order.
                1 ->
                    inputs.flatMap({ sourceSwitch(it) }, false, Int.MAX_VALUE)
                // switchMap disposes the running task when a new input arrives; any mode other
                // than 1 or 2 throws while the task is being constructed.
                2 ->
                    this.inputs.switchMap { sourceSwitch(it) }
                else -> throw NoWhenBranchMatchedException()
            }
            disposable.add(
                sourceChoice.subscribe(
                    { @Suppress("UNCHECKED_CAST") outputs.onNext(it as OutType) },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                ),
            )
        }

        fun bindTrigger(trigger: SharedSource<MigrationEngine, InType>): Observable<OutType> {
            // Clearing first means only the newest trigger feeds inputs, while the returned stream
            // is shared, so earlier subscribers keep receiving outputs.
            taskDisposable.clear()
            taskDisposable.add(
                trigger.subscribeNext { input ->
                    inputs.onNext(input)
                    Unit
                },
            )
            return output
        }
    }

    val disposables = CompositeDisposable()
    /**
     * Starts at 0, so the first isThrottleExpired call passes.
     */
    var lastTickMillis: Long = 0

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Example: with throttleMs 500 and the last tick at 1000, a call at 1400 gives 400, returns
     * false and keeps the tick; a call at 1600 gives 600, returns true and moves the tick to 1600;
     * exactly 500 still returns false.
     */
    fun isThrottleExpired(throttleMs: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastTickMillis
        return if (elapsedTime > throttleMs) {
            lastTickMillis = currentTime
            true
        } else false
    }

    fun <InType : Any, OutType : Any> viewModelTask(
        mode: Int = 1,
        observableFactory: (InType) -> Observable<OutType>
    ): ObservableTask<InType, OutType> {
        // Each task ties its subscriptions to this view model's disposables.
        return ObservableTask(mode, observableFactory, disposables)
    }

    /** viewModelTask under the names the view models call; the mode is 1. */
    fun <InType : Any, OutType : Any> createTask(action: (InType) -> Observable<OutType>) = viewModelTask(1, action)

    val compositeDisposable: CompositeDisposable get() = disposables
}
