/*
 * Sets the target view's start and end margins to a tenth of its width when the screen is wide and
 * side padding is enabled, otherwise to zero. It can run as a posted Runnable or as an insets
 * listener that leaves the insets unchanged.
 */
package ui.bindings

import android.view.View
import android.view.ViewGroup

class MarginAdjuster(view: View, private val fragment: BaseFragment, private val targetView: View) : Runnable, androidx.core.view.OnApplyWindowInsetsListener {
    /** As a window insets listener the margins are set again on each insets change. */
    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        run()
        return insets
    }

    override fun run() {
        val margin =
            if (BaseFragment.getAiSettings(fragment).isWideScreen() && BaseFragment.getAiSettings(fragment).isSidePaddingEnabled()) {
                targetView.getWidth() * 0.1f
            } else 0.0f

        val params = targetView.layoutParams as? ViewGroup.MarginLayoutParams
        params?.marginStart = margin.toInt()
        params?.marginEnd = margin.toInt()
        targetView.layoutParams = params
    }
}
