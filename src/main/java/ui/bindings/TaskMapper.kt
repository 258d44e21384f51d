package ui.bindings

import app.migration.MigrationEngine
import app.util3.MiscUtils
import io.reactivex.rxjava3.core.Observable

/**
 * For each input, wraps the factory's stream with the task's error relay and signal, then with
 * TaskDispatcher.
 */
class TaskMapper(private val task: TaskViewModel.ObservableTask<Any, Any>) : (Any) -> Observable<Any> {
    override fun invoke(input: Any): Observable<Any> {
        val alwaysObservable = task.observableFactory
        val withErrorTracking =
            MigrationEngine.withErrorTracking(alwaysObservable(input), task.relay)
        val optionalAction =
            MiscUtils.applyOptionalAction(withErrorTracking, task.signal)
        // An error, already passed to the relay, ends the run: loading goes off and the task completes.
        return optionalAction.onErrorComplete { task.runningState.onNext(false); true }
    }
}
