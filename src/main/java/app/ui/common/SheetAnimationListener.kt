package app.ui.common

/** Runs [action] when posted (for example after a sheet's animation, with postDelayed). */
class SheetAnimationListener(
    private val action: () -> Unit,
    @Suppress("unused") private val kind: Int
) : Runnable {
    override fun run() {
        action()
    }
}
