/*
 * Builds the webviewer FileViewerViewModel from an ApiClient, the Application and a
 * SchedulerProvider, each resolved from the scope by its declared type; params is unused.
 */
package app.koin

import android.app.Application
import app.rx.schedulers.SchedulerProvider
import app.ui.common.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import webviewer.FileViewerViewModel

internal object ContextViewModelDefinition : Function2<Scope, ParametersHolder, FileViewerViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): FileViewerViewModel {
    val apiClient: ApiClient = scope.get()
    val application: Application = scope.get()
    val schedulers: SchedulerProvider = scope.get()
    // The ApiClient instance is what fills the webViewUtil argument.
    return FileViewerViewModel(
        webViewUtil = apiClient,
        application = application,
        schedulers = schedulers
    )
  }
}
