/*
 * Creates view models from a Koin scope using a definition's class, qualifier and parameters, with
 * no SavedStateHandle.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelParameters as ViewModelParameter
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class ScopedViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val definition: ViewModelParameter<T>
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The definition's class decides what is built, so the requested modelClass is not
        // consulted.
        return scope.get(
            definition.clazz as KClass<T>,
            definition.qualifier as org.koin.core.qualifier.Qualifier?,
            definition.parameters
        )
    }

}
