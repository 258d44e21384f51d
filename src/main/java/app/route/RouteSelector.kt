/*
 * Works out, in order, which proxies a connection to an address may try, and collects routes that
 * failed. The constructor fills the proxy list only once. An explicitly set proxy wins. Otherwise,
 * a URI with no host, or a selector that returns null or an empty list, gives a single direct
 * NO_PROXY entry; any other result is the selector's own list. hasNext stays true while unused
 * proxies remain or failed routes are recorded, and the nested RouteSelection walks through one
 * batch of routes.
 */
package app.route

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import okhttp3.internal.connection.RouteDatabase

class RouteSelector(
        private val address: Address,
        private val routeDatabase: RouteDatabase,
        private val call: Call,
        private val eventListener: EventListener
)
{

    /* State for negotiating the next proxy to use. */
    private var proxies: List<Proxy> = emptyList()

    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()

    val failedRoutes = mutableListOf<Route>()


    /**
     * Position of the next proxy in proxies; hasNextProxy turns false once it reaches the list
     * size.
     */
    private var nextProxyIndex = 0

    init
    {
        val url = address.url
        val proxy = address.proxy
        proxies = if (proxy != null)
        {
            listOf(proxy)
        }
        else
        {
            val uri = url.toUri()
            if (uri.host == null)
            {
                immutableListOf(Proxy.NO_PROXY)
            }
            else
            {
                val proxiesOrNull = address.proxySelector.select(uri)
                if (proxiesOrNull.isNullOrEmpty())
                {
                    immutableListOf(Proxy.NO_PROXY)
                }
                else
                {
                    proxiesOrNull.toImmutableList()
                }
            }
        }
    }

    operator fun hasNext() = hasNextProxy() || failedRoutes.isNotEmpty()

    fun hasNextProxy() = nextProxyIndex < proxies.size


    class RouteSelection(val routes: List<Route>)
    {
        private var nextIndex = 0

        operator fun hasNext() = nextIndex < routes.size

        operator fun next(): Route
        {
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextIndex++]
        }
    }
}
