/*
 * Resolves AdminViewModel from the owner's ViewModelStore through a Koin factory on the global
 * root scope. Repeated calls for the same owner return the stored instance rather than a new one.
 */
package adminview

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext

class ProfileViewModelProvider
    (val owner: ViewModelStoreOwner) :
    () -> AdminViewModel {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): AdminViewModel {
        return ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner.from(owner) }, AdminViewModel::class, null, null, null, GlobalContext.get().scopeRegistry.rootScope)).get(AdminViewModel::class.java)
    }
}
