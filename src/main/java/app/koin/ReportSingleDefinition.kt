/*
 * Creates a DeepLinkPresenter from a Router, AppConfig and Logger2 resolved from the Koin scope
 * and the cache factory produced by the AppHolder mapper, passed in that order.
 */
package app.koin

import app.config.AppConfig
import app.mapping.ModelMapper
import app.navigation.DeepLinkPresenter
import app.router.Router
import app.util2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val router: Router = scope.get()
        val config: AppConfig = scope.get()
        val logger: Logger2 = scope.get()
        val mapper = AppHolder.mapper as ModelMapper
        // Obtained from the mapper on each invoke rather than through Koin.
        val cacheFactory = mapper.getCacheFactory()
        return DeepLinkPresenter(
            router,
            config,
            logger,
            cacheFactory,
        )
    }
}
