/*
 * Creates a UnitContainerViewModel whose only dependency is the user preferences from the
 * AppHolder mapper; nothing is resolved through the Koin scope.
 */
package app.koin

import app.course3.UnitContainerViewModel
import app.mapping.ModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionViewModelDefinition2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val mapper = AppHolder.mapper as ModelMapper
        val preferences = mapper.getUserPreferences()
        return UnitContainerViewModel(preferences)
    }
}
