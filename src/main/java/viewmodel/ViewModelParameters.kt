package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Holds what is needed to resolve one view model. Only the store is required; every other field
 * may be null.
 */
class ViewModelParameters<T : Any>(
    @JvmField val clazz: KClass<T>?,
    @JvmField val qualifier: Qualifier?,
    @JvmField val parameters: ParametersDefinition?,
    @JvmField val arguments: Bundle?,
    @JvmField val viewModelStore: ViewModelStore,
    @JvmField val savedStateOwner: SavedStateRegistryOwner?
) {
    /** [arguments], under the name the view-model factories read. */
    val initialState: Bundle? get() = arguments

    /** [savedStateOwner], under the name the view-model factories read. */
    val registryOwner: SavedStateRegistryOwner? get() = savedStateOwner
}
