/*
 * Pairs a ViewModelStore with an optional SavedStateRegistryOwner, which defaults to null.
 */
package viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

internal class ViewModelStoreHolder(
    @JvmField val viewModelStore: ViewModelStore,
    @JvmField val savedStateRegistryOwner: SavedStateRegistryOwner? = null
)
