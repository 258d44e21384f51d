package app.koin

import app.fileviewer.FileViewerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventViewModelDefinition : Function2<Scope, ParametersHolder, FileViewerViewModel> {

    /**
     * This is app.fileviewer's FileViewerViewModel, not the webviewer one; it needs only
     * the event bus.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FileViewerViewModel = FileViewerViewModel(
        eventBus = scope.get()
    )
}
