/*
 * Gives the current reachability, which may be null, a stream of changes, an active check and
 * reset.
 */
package app.network

import state.NetworkReachability
import io.reactivex.rxjava3.core.Observable

interface UserAccountStore {
    fun getCurrentUser(): NetworkReachability?

    fun observeState(): Observable<NetworkReachability>
    fun isActive(): Boolean
    fun reset()
}
