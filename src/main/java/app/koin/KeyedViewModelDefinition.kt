/*
 * Creates a TickingPresenter whose single constructor argument is resolved from the Koin scope by
 * its declared parameter type.
 */
package app.koin

import app.recorder.TickingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KeyedViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return TickingPresenter(scope.get())
    }
}
