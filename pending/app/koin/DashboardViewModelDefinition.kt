package app.koin

import app.quiz.submit.QuizSubmitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DashboardViewModelDefinition : Function2<Scope, ParametersHolder, QuizSubmitViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): QuizSubmitViewModel {
    // userPreferences comes from the global AppHolder, not the scope, so no definition in this
    // scope can replace it.
    val userPreferences = AppHolder.modelMapper.userPreferences
    return QuizSubmitViewModel(
        infoProvider = scope.get(),
        metadataLoader = scope.get(),
        mapper = scope.get(),
        userPreferences = userPreferences
    )
  } 
}
