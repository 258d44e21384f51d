/*
 * Builds a VideoUrlResolver for Koin from LogSink, CredentialStore and TextLoader resolved in the
 * scope.
 */
package app.di2

import app.content.sync.VideoUrlResolver
import app.network.CredentialStore
import app.unit.TextLoader
import app.util2.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [VideoUrlResolver].
 */
object ServiceBundleDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The three gets are evaluated left to right before the constructor runs.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        VideoUrlResolver(
            scope.get<LogSink>(),
            scope.get<CredentialStore>(),
            scope.get<TextLoader>()
        )
}
