package app.navigation

/**
 * Names a screen of the navigation tree; the Screen enum's constants are the app's identifiers.
 * The name keys the screen's fragment and its router holder.
 */
interface ScreenIdentifier {
    val name: String
}
