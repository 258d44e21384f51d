/*
 * Constructs a CourseListViewModel. Five dependencies, including a ViewState, are resolved by type
 * from the Koin scope, while the presenter comes from a new CourseSourceHolder and the repository
 * from the AppHolder mapper's session store.
 */
package app.koin

import app.courses.CourseListViewModel
import filebrowser.ViewState
import app.mapping.ModelMapper
import app.router.Router
import app.source.CourseSourceHolder
import app.rx.schedulers.SchedulerProvider
import app.ui.common.ImageLoader
import app.util2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoursePlayerViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logger: Logger2 = scope.get()
        val scheduler: SchedulerProvider = scope.get()
        val imageLoader: ImageLoader = scope.get()
        val router: Router = scope.get()
        // Resolved through Koin, so a ViewState definition must be registered in this scope.
        val viewState: ViewState = scope.get()
        val mapper = AppHolder.mapper as ModelMapper
        val presenter = CourseSourceHolder().value
        val repository = mapper.getSessionStore()
        return CourseListViewModel(
            logger,
            scheduler,
            imageLoader,
            router,
            viewState,
            presenter,
            repository,
        )
    }
}
