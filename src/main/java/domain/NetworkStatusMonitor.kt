/*
 * Reports whether a network is reachable and of which kind, as NetworkReachability values pushed
 * into a BehaviorSubject held in the companion object. Construction seeds that subject with the
 * legacy NetworkInfo reading. reset registers a default-network callback once, and the callback
 * re-reads getCurrentUser on each gain or loss. observeState returns the shared subject, so a new
 * subscriber first receives the latest value.
 */
package domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.network.UserAccountStore
import state.NetworkReachability
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable

/**
 * Tracks connectivity transitions and exposes connection status state.
 */
class NetworkStatusMonitor(context: Context) : UserAccountStore {

    /**
     * This is null if the service is missing or of another type. Every reader handles null, and it
     * then reads as NotConnected.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    private val networkCallback: ConnectivityManager.NetworkCallback
    /**
     * reset sets this even when no callback was registered (null manager or API below N), so later
     * reset calls do nothing.
     */
    private var registered = false
    private val networkState: Observable<NetworkReachability>

    init {
        // The very first update
        updateNetworkState(context)

        // The callback re-reads the active network instead of using its Network argument, so
        // onLost can still report Connected while another network stays active.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                currentNetworkState.onNext(getCurrentUser())
            }

            override fun onLost(network: Network) {
                currentNetworkState.onNext(getCurrentUser())
            }
        }

        // This is the companion subject, so every instance shares one stream and one latest value.
        this.networkState = currentNetworkState
    }

    override fun observeState(): Observable<NetworkReachability> = networkState

    override fun reset() {
        if (registered)
            return

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
        }
        registered = true
    }

    /**
     * Undetermined counts as active; only NotConnected gives false.
     */
    override fun isActive(): Boolean =
        getCurrentUser() != NetworkReachability.NotConnected

    override fun getCurrentUser(): NetworkReachability {
        // On API 23+ the transports decide the result. Wi-Fi, Ethernet, Bluetooth, LoWPAN (27+) or
        // Wi-Fi Aware (26+) give Connected(1), and cellular alone gives Connected(2). Missing
        // capabilities or other transports give Undetermined. For example, Wi-Fi plus cellular
        // yields Connected(1), because that check comes first.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager?.activeNetwork
            if (network == null) {
                NetworkReachability.NotConnected
            } else {
                val cap = connectivityManager?.getNetworkCapabilities(network)
                if (cap == null) {
                    NetworkReachability.Undetermined
                } else if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    cap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && cap.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE))
                ) {
                    NetworkReachability.Connected(1)
                } else if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    NetworkReachability.Connected(2)
                } else {
                    NetworkReachability.Undetermined
                }
            }
        } else {
            getNetworkType(connectivityManager)
        }
    }

    companion object {
        /**
         * Any updateNetworkState call changes what all observers see.
         */
        val currentNetworkState = BehaviorSubject.createDefault<NetworkReachability>(NetworkReachability.Undetermined)

        @Suppress("DEPRECATION")
        fun getNetworkType(connectivityManager: ConnectivityManager?): NetworkReachability {
            val networkType = connectivityManager?.activeNetworkInfo
            return if (networkType == null) {
                NetworkReachability.NotConnected
            } else if (!networkType.isConnected) {
                NetworkReachability.NotConnected
            } else {
                // Only TYPE_MOBILE maps to 2, and any other connected type maps to 1. This path
                // never returns Undetermined.
                if (networkType.type == ConnectivityManager.TYPE_MOBILE) {
                    NetworkReachability.Connected(2)
                } else {
                    NetworkReachability.Connected(1)
                }
            }
        }

        /** Calculates network type and updates current state */
        fun updateNetworkState(context: Context?) {
            // A null context or a non-ConnectivityManager service gives null, which getNetworkType
            // turns into NotConnected.
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
            val networkType = getNetworkType(connectivityManager as? ConnectivityManager)
            currentNetworkState.onNext(networkType)
        }
    }

}
