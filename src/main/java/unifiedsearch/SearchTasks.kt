package unifiedsearch

import io.reactivex.rxjava3.core.Observable
import ui.bindings.TaskViewModel

// The request kinds of the unified search view model.

/** A request whose newer input replaces the one still running (mode 2: only the latest counts). */
fun <I : Any, O : Any> TaskViewModel.propertyForceErrorHandler(mode: Int, action: (I) -> Observable<O>) =
    viewModelTask(mode, action)

/** A request run for each input (mode 1). */
fun <I : Any, O : Any> TaskViewModel.createReactiveProperty(action: (I) -> Observable<O>) =
    viewModelTask(1, action)

/** The stream's completion as one value from [value] (the result of a write that gives no data). */
fun <T : Any, R : Any> Observable<T>.toSingle(value: () -> R): Observable<R> =
    ignoreElements().andThen(Observable.fromCallable(value))
