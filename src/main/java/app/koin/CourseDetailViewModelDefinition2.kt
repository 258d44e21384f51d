/*
 * Builds a UnifiedSearchViewModel from a Logger2, Router and SchedulerProvider taken from the Koin
 * scope, the session store of the AppHolder mapper, and the value of a new CatalogSourceHolder.
 */
package app.koin

import app.mapping.ModelMapper
import app.router.Router
import app.rx.schedulers.SchedulerProvider
import app.source.CatalogSourceHolder
import unifiedsearch.UnifiedSearchViewModel
import app.util2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseDetailViewModelDefinition2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logger: Logger2 = scope.get()
        val router: Router = scope.get()
        val scheduler: SchedulerProvider = scope.get()
        val mapper = AppHolder.mapper as ModelMapper
        val presenter = CatalogSourceHolder().value
        val repository = mapper.getSessionStore()
        // Arguments are positional, so the repository is passed before the presenter even though
        // the presenter is obtained first.
        return UnifiedSearchViewModel(
            logger,
            router,
            scheduler,
            repository,
            presenter,
        )
    }
}
