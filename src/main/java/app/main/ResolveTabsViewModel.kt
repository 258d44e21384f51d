package app.main

import androidx.fragment.app.Fragment as ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Lazy initializer resolving the [MainTabsViewModel] through Koin
 * for a [ViewModelStoreOwner].
 *
 * @property owner The [ViewModelStoreOwner] the view-model is scoped to.
 */
class ResolveTabsViewModel(
    private val owner: ViewModelStoreOwner,
    obj: Any?,
    unit: (() -> Unit)?
) : Function0<MainTabsViewModel> {
    /**
     * Resolves the view-model from the owner's view-model store.
     *
     * @return A new or existing [MainTabsViewModel] instance
     *   scoped to the [owner].
     */
    override fun invoke(): MainTabsViewModel {
        // Taken from the owner's ViewModelStore, so calls for the same owner return one instance
        // until that store is cleared.
        return owner.getViewModel<MainTabsViewModel>()
    }
}
