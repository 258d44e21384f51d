/*
 * Builds a MessageListViewModel from a Logger2 and Router resolved from the Koin scope and the
 * data source provider exposed by the AppHolder mapper.
 */
package app.koin

import app.mapping.ModelMapper
import app.message.folder.MessageListViewModel
import app.router.Router
import app.util2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressViewModelDefinition2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logger: Logger2 = scope.get()
        val router: Router = scope.get()
        // Throws if mapper is null or not a ModelMapper.
        val mapper = AppHolder.mapper as ModelMapper
        val provider = mapper.getDataSourceProvider()
        return MessageListViewModel(
            logger,
            router,
            provider,
        )
    }
}
