/*
 * Builds a view model's parameters, placing the SavedStateHandle ahead of any the definition
 * supplies.
 */
package viewmodel2

import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

class ScopeListInitializer(val factory: ScopedSavedStateFactory<*>, val item: SavedStateHandle) : Lambda<ParametersHolder>(0), Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder {
        val parameters = factory.definition.parameters
        // With no parameter function, this starts from an empty holder, so the handle is the only
        // parameter.
        val parametersHolder = parameters?.invoke() ?: ParametersHolder()
        // The saved state handle always goes first
        parametersHolder.insert(0, item)
        return parametersHolder
    }

}
