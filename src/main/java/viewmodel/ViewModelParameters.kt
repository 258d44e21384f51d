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
    val clazz: KClass<T>?,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
    val arguments: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateOwner: SavedStateRegistryOwner?
)
