/*
 * Builds an ApiErrorMapper for Koin from LogSink, AppConfig, HeadersProvider and CredentialStore,
 * all resolved in the scope.
 */
package app.di2

import app.config.AppConfig
import network.ApiErrorMapper
import app.network.CredentialStore
import app.headers.HeadersProvider
import app.util2.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [ApiErrorMapper].
 */
object PlayerServiceDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The gets run in argument order, so a missing LogSink is reported before the others.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ApiErrorMapper(
            scope.get<LogSink>(),
            scope.get<AppConfig>(),
            scope.get<HeadersProvider>(),
            scope.get<CredentialStore>()
        )
}
