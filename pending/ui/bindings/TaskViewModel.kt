package ui.bindings

import androidx.lifecycle.ViewModel
import app.dispatch2.ProxyState
import app.dispatch2.SwitchLambda
import app.migration.MigrationEngine
import events.Event
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import hi.SharedStreamFactory

abstract class TaskViewModel : ViewModel() {
    /**
     * The mode must be 1 or 2; any other value throws NoWhenBranchMatchedException during
     * construction.
     */
    class ObservableTask<InType : Any, OutType : Any> constructor(
        val mode: Int,
        val observableFactory: (InType) -> yl.j_2<OutType>,
        disposable: zl.a_2
    ) {
        val relay: ErrorRelay = ErrorRelay()
        val errors: SharedSource<MigrationEngine, Event<Throwable>> = relay.errorStream()
        val inputs: um.b_2<InType> = um.b_2<InType>()
        val outputs: um.b_2<OutType> = um.b_2<OutType>()
        val output: yl.j_2<OutType> = outputs.w()
        val runningState: um.a_2<Boolean> = um.a_2.J(false)
        val runningFlag: SharedSource<MigrationEngine, Boolean> = SharedStreamFactory.fromObservable(runningState)
        val signal: CounterSubject = CounterSubject()
        val taskDisposable: zl.a_2 = zl.a_2()

        init {
            // The trigger container sits inside the shared disposable, so onCleared also ends
            // bound triggers.
            disposable.b(taskDisposable)
            androidx.appcompat.widget.n_2.B(
                signal
                    .z(
                        SwitchLambda(this, 3),
                        em.a_2.e,
                        em.a_2.c
                    ),
                disposable
            )
            @Suppress("UNCHECKED_CAST")
            val sourceSwitch = TaskMapper(this as ObservableTask<Any, Any>)
            // Mode 1 runs every input's task; mode 2 keeps only the latest one.
            val sourceChoice = when (mode) {
                1 ->
                    inputs.l(FunctionCallback(sourceSwitch), false, Int.MAX_VALUE)
                2 ->
                    this.inputs.C(ProxyState(sourceSwitch, 3))
                else -> throw NoWhenBranchMatchedException()
            }
            androidx.appcompat.widget.n_2.B(
                sourceChoice.z(
                    MultiCallback(this, 0),
                    em.a_2.e,
                    em.a_2.c
                ),
                disposable
            )
        }

        fun bindTrigger(trigger: SharedSource<MigrationEngine, InType>): yl.j_2<OutType> {
            taskDisposable.d()
            androidx.appcompat.widget.n_2.B(
                trigger.subscribeNext { input ->
                    inputs.b(input)
                    Unit
                },
                taskDisposable
            )
            // Every call returns the same output stream.
            return output
        }
    }

    val disposables = zl.a_2()
    var lastTickMillis: Long = 0

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Rejected calls never move lastTickMillis. For example, with lastTickMillis 1000 and throttle
     * 500, a call at 1400 returns false and one at 1600 returns true and stores 1600.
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
        observableFactory: (InType) -> yl.j_2<OutType>
    ): ObservableTask<InType, OutType> {
        // All tasks share this view model's disposables, so they stop in onCleared.
        return ObservableTask(mode, observableFactory, disposables)
    }
}
