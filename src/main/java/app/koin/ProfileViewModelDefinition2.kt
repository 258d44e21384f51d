/*
 * Creates a MainTabsViewModel whose first and last arguments are resolved from the Koin scope by
 * parameter type, while the cache factory and data source provider come from the AppHolder mapper.
 */
package app.koin

import app.main.MainTabsViewModel
import app.mapping.ModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val mapper = AppHolder.mapper as ModelMapper
        return MainTabsViewModel(
            scope.get(),
            mapper.getCacheFactory(),
            mapper.getDataSourceProvider(),
            scope.get(),
        )
    }
}
