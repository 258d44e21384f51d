package viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Pairs a view-model store with an optional saved-state owner, which defaults to null.
 */
internal class ViewModelStoreHolder(
    val viewModelStore: ViewModelStore,
    val savedStateRegistryOwner: SavedStateRegistryOwner? = null
)
