package viewmodel

import io.reactivex.rxjava3.core.Observable
import ui.bindings.TaskViewModel

/** A task of [viewModel] that runs [task] for every input it is given. */
fun <I : Any, O : Any> reactiveProperty(viewModel: TaskViewModel, task: (I) -> Observable<O>): TaskViewModel.ObservableTask<I, O> =
    viewModel.viewModelTask(1, task)
