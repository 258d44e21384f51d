package sso

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves the Koin view model in the owner's store, so the same owner gets one instance.
 */
class ViewModelLazy(private val owner: ViewModelStoreOwner) : () -> SsoLoginViewModel {
    override fun invoke(): SsoLoginViewModel =
        owner.getViewModel(null, SsoLoginViewModel::class, null)
}
