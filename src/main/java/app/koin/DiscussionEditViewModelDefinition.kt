package app.koin

import app.discussion.edit.DiscussionEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the discussion edit screen's view model from the router and the discussions use case. */
object DiscussionEditViewModelDefinition : Function2<Scope, ParametersHolder, DiscussionEditViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscussionEditViewModel =
        DiscussionEditViewModel(scope.get(), scope.get())
}
