package app.router

import app.navigation.AppScreen
import app.navigation.FlowScreen
import app.navigation.ScreenIdentifier

/**
 * A request to show a screen that hosts child screens in its view [containerId].
 */
class NavigationRequest(
    screen: ScreenIdentifier,
    parameters: () -> Any,
    val containerId: Int,
) : ScreenCommand(screen, parameters) {
    override fun toAppScreen(): FlowScreen =
        FlowScreen(screen, { AppScreen.Creator { parameters() } }, containerId)
}
