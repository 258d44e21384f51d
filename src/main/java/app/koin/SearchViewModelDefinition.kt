/*
 * Supplies a new FreeTextViewModel with an empty constructor on each invocation; the scope and
 * params go unused.
 */
package app.koin

import app.questions.freetext.FreeTextViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchViewModelDefinition : Function2<Scope, ParametersHolder, FreeTextViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): FreeTextViewModel = FreeTextViewModel()
}
