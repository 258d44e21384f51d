package app.navigation

/**
 * A screen that hosts child screens, each with its own router, in the view [containerId] of its
 * fragment (the main tabs, for example).
 */
open class FlowScreen(
    id: ScreenIdentifier,
    creator: () -> Creator,
    val containerId: Int,
    private val returnsToFirst: Boolean = false,
) : AppScreen(id, creator) {

    /** Whether leaving a child other than the first goes back to the first child. */
    fun returnsToFirstChild(): Boolean = returnsToFirst
}
