package app.koin

import app.unit.media.UnitViewFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : Function2<Scope, ParametersHolder, UnitViewFactory> {
  override fun invoke(scope: Scope, params: ParametersHolder): UnitViewFactory {
    // sessionSource is AppHolder's cacheFactory; context comes from androidContext, and the other four
    // resolve from scope by parameter type.
    val sessionSource = AppHolder.modelMapper.cacheFactory
    return UnitViewFactory(
        context = scope.androidContext(),
        jsonSerialization = scope.get(),
        fileUtil = scope.get(),
        webServer = scope.get(),
        unitAccessStatusHelper = scope.get(),
        profileUseCase = sessionSource
    )
  }
}
