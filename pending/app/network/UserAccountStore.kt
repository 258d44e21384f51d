package app.network

import state.NetworkReachability
import yl.j_2

interface UserAccountStore {
    /**
     * May return null, so callers must handle the absent case.
     */
    fun getCurrentUser(): NetworkReachability?

    fun observeState(): j_2<NetworkReachability>
    fun isActive(): Boolean
    fun reset()
}
