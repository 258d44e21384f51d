package insets

import android.view.View
import android.view.Window
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Whether the window's content is laid out inside the system bars. */
object WindowFitting {
    fun setDecorFits(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

/** Shows and hides the system bars of [window]; types and behaviour are WindowInsetsCompat's. */
class InsetsController(window: Window, view: View) {
    val impl = Impl(WindowInsetsControllerCompat(window, view))

    class Impl(private val controller: WindowInsetsControllerCompat) {
        fun show(types: Int) = controller.show(types)
        fun hide(types: Int) = controller.hide(types)
        fun setBehavior(behavior: Int) = controller.setSystemBarsBehavior(behavior)
    }
}

/** Runs an action once, just before [view] is next drawn. */
object InsetsListeners {
    fun set(view: View, action: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, action)
}
