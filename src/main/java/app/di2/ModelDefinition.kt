/*
 * Builds a ProcessorFactory for Koin from the Android context and the scope's AppConfig.
 */
package app.di2

import app.config.AppConfig
import app.processor.ProcessorFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [ProcessorFactory].
 */
object ModelDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Fails if Koin lacks an Android context or an AppConfig definition.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ProcessorFactory(
            scope.androidContext(),
            scope.get<AppConfig>()
        )
}
