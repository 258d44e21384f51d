package app.koin

import app.nullability.jsr305.contextOf
import app.unit.media.UnitViewFactory
import org.koin.core.scope.Scope

object RepositoryDefinition : Function2<Scope, ur.a_2, UnitViewFactory> {
  override fun invoke(scope: Scope, params: ur.a_2): UnitViewFactory {
    // sessionSource is AppHolder's cacheFactory; context comes from contextOf, and the other four
    // resolve from scope by parameter type.
    val sessionSource = AppHolder.modelMapper.cacheFactory
    return UnitViewFactory(
        context = scope.contextOf(),
        config = scope.get(),
        errorHandler = scope.get(),
        template = scope.get(),
        fileApiClient = scope.get(),
        sessionSource = sessionSource
    )
  }
}
