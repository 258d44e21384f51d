/*
 * Creates a MessageSendViewModel from the Router resolved in the Koin scope and the data source
 * provider supplied by the AppHolder mapper.
 */
package app.koin

import app.mapping.ModelMapper
import app.message.send.MessageSendViewModel
import app.router.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GradeViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val router: Router = scope.get()
        // Fails if mapper is null or not a ModelMapper.
        val mapper = AppHolder.mapper as ModelMapper
        val provider = mapper.getDataSourceProvider()
        return MessageSendViewModel(
            router,
            provider,
        )
    }
}
