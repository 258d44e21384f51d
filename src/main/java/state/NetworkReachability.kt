package state

/**
 * The state of the device's network connection.
 */
sealed class NetworkReachability {

    /**
     * Connected over a network of the given type: 1 for Wi-Fi and every other non-cellular
     * transport, 2 for cellular.
     */
    data class Connected(val type: Int) : NetworkReachability()

    object NotConnected : NetworkReachability()

    /**
     * A network exists but its transport is not known (no capability info yet).
     */
    object Undetermined : NetworkReachability()

    companion object {
        @JvmField
        val Wifi: NetworkReachability = Connected(1)

        @JvmField
        val Cellular: NetworkReachability = Connected(2)
    }
}
