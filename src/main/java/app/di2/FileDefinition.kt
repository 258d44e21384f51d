/*
 * Builds a FileCache for Koin from the application plus AppConfig, AppVersionProvider and LogSink
 * resolved in the scope.
 */
package app.di2

import app.cache.FileCache
import app.config.AppConfig
import app.util2.AppVersionProvider
import app.util2.LogSink
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [FileCache].
 */
object FileDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * androidApplication() needs Koin started with an Application context, and the arguments
     * follow FileCache's positional parameter order.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        FileCache(
            scope.androidApplication(),
            scope.get<AppConfig>(),
            scope.get<AppVersionProvider>(),
            scope.get<LogSink>()
        )
}
