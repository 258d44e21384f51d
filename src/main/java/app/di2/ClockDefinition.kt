/*
 * Supplies Koin with a SystemClock built with no dependencies.
 */
package app.di2

import app.time.SystemClock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [SystemClock].
 */
object ClockDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The scope and parameters are not consulted.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SystemClock()
}
