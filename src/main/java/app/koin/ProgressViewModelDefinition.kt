/*
 * Returns a new ProgressViewModelImpl that takes no constructor arguments; scope and params are
 * both left unread.
 */
package app.koin

import app.progress.ProgressViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressViewModelDefinition : Function2<Scope, ParametersHolder, ProgressViewModelImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): ProgressViewModelImpl = ProgressViewModelImpl()
}
