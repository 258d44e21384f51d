package app.dispatch2

import app.content.sync.ContentSynchronizer
import io.reactivex.rxjava3.functions.Consumer
import state.NetworkReachability

/**
 * Passes each reachability change on to [synchronizer] ([case] numbers the call site).
 */
class PlayApi(private val synchronizer: ContentSynchronizer, private val case: Int) : Consumer<NetworkReachability> {
    override fun accept(reachability: NetworkReachability) {
        synchronizer.handleReachabilityChange(reachability)
    }
}
