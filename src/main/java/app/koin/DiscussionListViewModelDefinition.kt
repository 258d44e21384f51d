package app.koin

import app.discussion2.DiscussionListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the discussion list's view model: the log, the schedulers, the router, the saved sort
 * (ViewState) and the discussions use case (ExamRepository), all resolved from the scope.
 */
object DiscussionListViewModelDefinition : Function2<Scope, ParametersHolder, DiscussionListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscussionListViewModel =
        DiscussionListViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
