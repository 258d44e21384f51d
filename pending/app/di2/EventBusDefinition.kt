package app.di2

import app.config.AppConfig
import app.events.EventPublisher
import network.ApiErrorHandler
import app.network.CredentialStore
import app.rx.schedulers.SchedulerProvider
import app.util2.LogSink
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [EventPublisher].
 */
object EventBusDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Six bindings, including the platform EventBus, resolved by type; all must be loaded or Koin
     * throws on first request.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        EventPublisher(
            scope.get<LogSink>(),
            scope.get<AppConfig>(),
            scope.get<CredentialStore>(),
            scope.get<ApiErrorHandler>(),
            scope.get<SchedulerProvider>(),
            scope.get<EventBus>()
        )
}
