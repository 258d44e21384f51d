/*
 * Builds an AdminViewModel from a Router resolved from the scope and the cacheFactory of
 * AppHolder.modelMapper, passed positionally in that order; params is unused.
 */
package app.koin

import adminview.AdminViewModel
import app.router.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionViewModelDefinition : Function2<Scope, ParametersHolder, AdminViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): AdminViewModel {
    val modelMapper = AppHolder.modelMapper
    val sessionSource = modelMapper.cacheFactory
    val sessionManager: Router = scope.get()
    return AdminViewModel(sessionManager, sessionSource)
  }
}
