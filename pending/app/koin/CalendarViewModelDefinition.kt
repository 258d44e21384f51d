package app.koin

import org.koin.core.scope.Scope
import viewer.error.ViewerErrorViewModel

object CalendarViewModelDefinition : Function2<Scope, ur.a_2, ViewerErrorViewModel> {
  override fun invoke(scope: Scope, params: ur.a_2): ViewerErrorViewModel {
    // ViewerErrorViewModel takes no arguments, so nothing is resolved here.
    return ViewerErrorViewModel()
  }
}
