/*
 * Returns a new MatchQuestionViewModel built without arguments each time; nothing is read from the
 * scope or params.
 */
package app.koin

import app.likert.MatchQuestionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, MatchQuestionViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): MatchQuestionViewModel = MatchQuestionViewModel()
}
