/*
 * Builds a DefaultMessageFolderViewModel from a Router and SchedulerProvider resolved from the
 * Koin scope and the mapper's data source provider.
 */
package app.koin

import app.mapping.ModelMapper
import app.message.folder.DefaultMessageFolderViewModel
import app.router.Router
import app.rx.schedulers.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnnouncementViewModelDefinition2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val router: Router = scope.get()
        val scheduler: SchedulerProvider = scope.get()
        // The cast fails with an exception if AppHolder.mapper is null or not a ModelMapper.
        val mapper = AppHolder.mapper as ModelMapper
        val provider = mapper.getDataSourceProvider()
        return DefaultMessageFolderViewModel(
            router,
            scheduler,
            provider,
        )
    }
}
