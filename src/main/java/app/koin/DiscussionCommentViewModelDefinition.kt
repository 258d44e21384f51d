package app.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the comment screen's view model from the router and the discussions use case. */
internal object DiscussionCommentViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        app.discussion.CourseListViewModel(scope.get(), scope.get())
}
