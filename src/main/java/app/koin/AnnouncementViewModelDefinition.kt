/*
 * Builds a SessionViewModel for Koin from a router, an event bus and a message listener resolved
 * from the scope; params is unused.
 */
package app.koin

import app.router.Router
import app.screens.SessionViewModel
import app.state.SettingsStateHolder
import com.ixnolor.android.core.platform.util.EventBus
import listeners.MessageListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnnouncementViewModelDefinition : Function2<Scope, ParametersHolder, SessionViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): SessionViewModel {
    val router: Router = scope.get()
    val eventBus: EventBus = scope.get()
    val messageListener: MessageListener = scope.get()
    // A new SettingsStateHolder is created on every call, and its lazyInstance value becomes
    // appStartUseCase.
    val settings = SettingsStateHolder().lazyInstance.value
    return SessionViewModel(
        router = router,
        eventBus = eventBus,
        deepLinker = messageListener,
        appStartUseCase = settings
    )
  }
}
