package app.koin

import app.test.report.TestReportViewModel
import app.util2.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationViewModelDefinition : Function2<Scope, ParametersHolder, TestReportViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): TestReportViewModel {
    // The logger is the scope's LogSink; the rest resolve by parameter type.
    val logger: LogSink = scope.get()
    return TestReportViewModel(
        apiClient = scope.get(),
        config = scope.get(),
        errorMessageMapper = scope.get(),
        logger = logger
    )  
  } 
}
