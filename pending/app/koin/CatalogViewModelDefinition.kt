package app.koin

import app.profile2.CatalogViewModelImpl
import app.routing.Router
import org.koin.core.scope.Scope

object CatalogViewModelDefinition : Function2<Scope, ur.a_2, CatalogViewModelImpl> {
  override fun invoke(scope: Scope, params: ur.a_2): CatalogViewModelImpl {
    // The explicit Router type tells the reified get() which definition to resolve.
    val router: Router = scope.get()
    return CatalogViewModelImpl(AppHolder.modelMapper.cacheFactory, router)
  }
}
