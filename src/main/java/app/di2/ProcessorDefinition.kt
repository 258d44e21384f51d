/*
 * Builds a ProcessorImpl for Koin from the Android context, AppConfig and LocalStore.
 */
package app.di2

import app.config.AppConfig
import app.processor.ProcessorImpl
import storage.LocalStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [ProcessorImpl].
 */
object ProcessorDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Arguments are positional, so they must stay in ProcessorImpl's constructor order.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ProcessorImpl(scope.androidContext(), scope.get<AppConfig>(), scope.get<LocalStore>())
}
