/*
 * Supplies a new ViewerErrorViewModel with no dependencies on each invocation; neither the scope
 * nor params is read.
 */
package app.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewer.error.ViewerErrorViewModel

object CalendarViewModelDefinition : Function2<Scope, ParametersHolder, ViewerErrorViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): ViewerErrorViewModel {
    return ViewerErrorViewModel()
  }
}
