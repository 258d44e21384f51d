package app.koin

import app.likert.MatchQuestionViewModel
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : Function2<Scope, ur.a_2, MatchQuestionViewModel> {
  /**
   * MatchQuestionViewModel needs no dependencies; scope and params are unused here.
   */
  override fun invoke(scope: Scope, params: ur.a_2): MatchQuestionViewModel = MatchQuestionViewModel()
}
