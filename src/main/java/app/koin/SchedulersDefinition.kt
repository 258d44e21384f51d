/*
 * Returns the scheduler provider stored in KoinHolder.schedulerProvider, and throws
 * NullPointerException while it is null.
 */
package app.koin

import app.di.KoinHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SchedulersDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return KoinHolder.schedulerProvider!!
    }
}
