/*
 * Supplies Koin with a new AppSchedulers, taking nothing from the scope.
 */
package app.di2

import app.rx.schedulers.AppSchedulers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [AppSchedulers].
 */
object AnalyticsDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each call constructs a separate AppSchedulers.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AppSchedulers()
}
