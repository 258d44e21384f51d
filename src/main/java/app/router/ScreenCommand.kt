package app.router

import app.navigation.AppScreen
import app.navigation.ScreenIdentifier

/**
 * A request to show [screen], whose fragment [factory] builds.
 */
open class ScreenCommand(
    val screen: ScreenIdentifier,
    val parameters: () -> Any,
) {
    open fun toAppScreen(): AppScreen = AppScreen(screen) { AppScreen.Creator { parameters() } }
}
