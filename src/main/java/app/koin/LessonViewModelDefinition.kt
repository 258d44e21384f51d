/*
 * Assembles a SingleUnitViewModel from eight dependencies resolved from the Koin scope, among them
 * a WebServer imported under the alias Navigator and an EventTracker factory, plus user
 * preferences read from the AppHolder mapper.
 */
package app.koin

import app.config.AppConfig
import app.course3.SingleUnitViewModel
import app.mapping.ModelMapper
import app.webserver.WebServer as Navigator
import app.router.Router
import app.rx.schedulers.SchedulerProvider
import app.ui.common.EventTracker
import app.ui.common.SyncStateListener
import app.util2.Logger2
import app.util2.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logger: Logger2 = scope.get()
        val logSink: LogSink = scope.get()
        val config: AppConfig = scope.get()
        val scheduler: SchedulerProvider = scope.get()
        // Resolved as WebServer; the Navigator alias only renames the type within this file.
        val navigator: Navigator = scope.get()
        val factory: EventTracker.EventTrackerFactory = scope.get()
        val listener: SyncStateListener = scope.get()
        val router: Router = scope.get()
        val mapper = AppHolder.mapper as ModelMapper
        val preferences = mapper.getUserPreferences()
        // Arguments follow the constructor order, not the lookup order, so router is passed before
        // listener.
        return SingleUnitViewModel(
            logger,
            logSink,
            config,
            scheduler,
            navigator,
            factory,
            router,
            listener,
            preferences,
        )
    }
}
