package views

import android.view.View

/** Fades the view in over [duration] milliseconds. */
fun View.setDisplayed(duration: Long) {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(duration)
}

/** Fades the view out over [duration] milliseconds, then removes it from the layout. */
fun View.setHidden(duration: Long) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }
}
