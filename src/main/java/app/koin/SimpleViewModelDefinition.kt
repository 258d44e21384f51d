/*
 * Returns a new UnitInfoMessageViewModel from its no-argument constructor on each invoke, and
 * needs nothing from the Koin scope.
 */
package app.koin

import app.unitinfo.UnitInfoMessageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SimpleViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return UnitInfoMessageViewModel()
    }
}
