/*
 * Supplies a new BadgeViewModel on each invoke, built around the single ApiClient resolved from
 * the Koin scope.
 */
package app.koin

import app.badge.BadgeViewModel
import app.ui.common.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgeViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val client: ApiClient = scope.get()
        return BadgeViewModel(client)
    }
}
