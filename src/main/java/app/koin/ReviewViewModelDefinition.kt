/*
 * Creates a ReplyViewModel from the Router resolved in the Koin scope and the mapper's data source
 * provider, which is passed as the useCase parameter.
 */
package app.koin

import app.message.reply.ReplyViewModel
import app.router.Router
import app.mapping.ModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val router: Router = scope.get()
        // Throws if mapper is null or not a ModelMapper.
        val mapper = AppHolder.mapper as ModelMapper
        val provider = mapper.getDataSourceProvider()
        // The first constructor parameter keeps its default value
        return ReplyViewModel(
            router = router,
            useCase = provider,
        )
    }
}
