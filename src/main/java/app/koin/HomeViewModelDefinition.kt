/*
 * Assembles a LoginViewModel from a logger, app config, router and message listener resolved from
 * the scope, plus two values taken outside Koin; params is unused.
 */
package app.koin

import app.config.AppConfig
import app.login.LoginViewModel
import app.router.Router
import app.state.LanguageStateHolder
import app.util2.Logger2
import listeners.MessageListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel {
    val logger: Logger2 = scope.get()
    val appConfig: AppConfig = scope.get()
    val router: Router = scope.get()
    // The MessageListener resolved here is what fills LoginViewModel's deepLinker parameter.
    val messageListener: MessageListener = scope.get()
    // The login use case is AppHolder's cacheStore, read directly and not resolved from the scope.
    val authService =
        AppHolder.modelMapper.cacheStore
    // A new LanguageStateHolder is built on every call, and its lazyInstance value becomes
    // accountUseCase.
    val repository = LanguageStateHolder().lazyInstance.value
    return LoginViewModel(
        crashLog = logger,
        config = appConfig,
        router = router,
        deepLinker = messageListener,
        loginUseCase = authService,
        accountUseCase = repository
    )
  } 
}
