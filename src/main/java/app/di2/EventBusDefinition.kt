package app.di2

import app.network.ApiExecutor
import app.network.createApiExecutor
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [ApiExecutor]: the session calls over HTTP, on the app's Retrofit
 * (AppModule builds it from AppConfig, CredentialStore and ApiErrorHandler).
 */
object EventBusDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        createApiExecutor(scope.get<Retrofit>())
}
