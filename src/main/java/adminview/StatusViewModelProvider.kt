/*
 * Resolves a SyncStateListener from the Koin scope AppUtils gives for the owner, with no qualifier
 * or parameters.
 */
package adminview

import android.content.ComponentCallbacks
import app.dependency.AppUtils
import app.ui.common.SyncStateListener

class StatusViewModelProvider(val owner: ComponentCallbacks) :
    () -> SyncStateListener {
    override fun invoke(): SyncStateListener {
        return AppUtils.getKoinScope(owner).get(SyncStateListener::class, null, null)
    }
}
