package app.koin

import app.nullability.jsr305.loggerOf
import app.test.report.TestReportViewModel
import org.koin.core.scope.Scope

object NotificationViewModelDefinition : Function2<Scope, ur.a_2, TestReportViewModel> {
  override fun invoke(scope: Scope, params: ur.a_2): TestReportViewModel {
    // The logger comes from the loggerOf helper, not a plain get(); the rest resolve by parameter
    // type.
    val logger = scope.loggerOf()
    return TestReportViewModel(
        apiClient = scope.get(),
        config = scope.get(),
        errorMessageMapper = scope.get(),
        logger = logger
    )  
  } 
}
