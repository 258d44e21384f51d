package adminview

import androidx.lifecycle.ViewModelStoreOwner
import viewmodel.ViewModelResolver

/**
 * Looks up the admin view model for owner, with no qualifier and no parameters.
 */
class ProfileViewModelProvider
    (val owner: ViewModelStoreOwner) :
    () -> AdminViewModel {
    override fun invoke(): AdminViewModel {
        return ViewModelResolver.getViewModel(owner, null, AdminViewModel::class, null)
    }
}
