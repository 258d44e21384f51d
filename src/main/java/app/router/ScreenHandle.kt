/*
 * Wraps the Cicerone listener handler, which is null when no router was found.
 */
package app.router

import app.navigation.ResultHandle
import com.github.terrakok.cicerone.ResultListenerHandler

class ScreenHandle(
    val handle: ResultListenerHandler?,
) : ResultHandle {

}
