package adminview

import androidx.lifecycle.l0_2
import viewmodel.ViewModelResolver

/**
 * Looks up the admin view model for owner, with no qualifier and no parameters.
 */
class ProfileViewModelProvider
    (val owner: l0_2) :
    () -> AdminViewModel {
    override fun invoke(): AdminViewModel {
        return ViewModelResolver.getViewModel(owner, null, AdminViewModel::class, null)
    }
}
