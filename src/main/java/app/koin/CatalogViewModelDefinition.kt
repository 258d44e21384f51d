/*
 * Builds CatalogViewModelImpl from a Router resolved from the scope and the cacheFactory of
 * AppHolder.modelMapper, which is read directly rather than through Koin.
 */
package app.koin

import app.profile2.CatalogViewModelImpl
import app.router.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogViewModelDefinition : Function2<Scope, ParametersHolder, CatalogViewModelImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): CatalogViewModelImpl {
    val router: Router = scope.get()
    return CatalogViewModelImpl(AppHolder.modelMapper.cacheFactory, router)
  }
}
