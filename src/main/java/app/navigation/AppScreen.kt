package app.navigation

/**
 * A screen as the router holds it: its identifier and how to build its fragment.
 */
open class AppScreen(
    val id: ScreenIdentifier,
    val creator: () -> Creator,
) {
    /** Builds the screen's fragment. */
    fun interface Creator {
        fun build(): Any
    }
}
