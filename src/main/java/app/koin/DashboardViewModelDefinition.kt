/*
 * Builds a QuizSubmitViewModel for Koin; params is ignored, and every dependency must already be
 * bound in the graph, or resolution fails at the get() for it.
 */
package app.koin

import app.quiz.submit.QuizSubmitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardViewModelDefinition : Function2<Scope, ParametersHolder, QuizSubmitViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): QuizSubmitViewModel {
    // All four arguments resolve from scope by their parameter types.
    return QuizSubmitViewModel(
        crashLog = scope.get(),
        unitCompletionHelperFactory = scope.get(),
        moodManager = scope.get(),
        useCase = scope.get()
    )
  } 
}
