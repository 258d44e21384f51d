/*
 * Unchecked wrapper around an IOException that exposes it both as a fixed value and as a
 * replaceable current cause.
 */
package app.route

import java.io.IOException

class RouteException(cause: IOException) : RuntimeException(cause)
{
    val _cause = cause
    var currentCause: IOException = cause
}
