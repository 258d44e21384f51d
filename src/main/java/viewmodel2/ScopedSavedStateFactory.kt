/*
 * Creates view models from a Koin scope and passes them a SavedStateHandle. The AndroidX base
 * class makes the handle from the definition's registry owner and initial state, and create then
 * asks the scope for the definition's class and qualifier, with ScopeListInitializer supplying the
 * parameters.
 */
package viewmodel2

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import viewmodel.ViewModelParameters as ViewModelParameter
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Construction throws at once if the definition has no registry owner.
 */
class ScopedSavedStateFactory<T : ViewModel>(
    val scope: Scope,
    val definition: ViewModelParameter<T>
) :
    AbstractSavedStateViewModelFactory(
        definition.registryOwner
            ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
        definition.initialState
    ) {
    override fun <VM : ViewModel> create(
        key: String,
        modelClass: Class<VM>,
        handle: SavedStateHandle
    ): VM {
        @Suppress("UNCHECKED_CAST")
        return scope.get<Any>(
            definition.clazz as KClass<T>,
            definition.qualifier as org.koin.core.qualifier.Qualifier?,
            ScopeListInitializer(this, handle)
        ) as VM
    }
}
