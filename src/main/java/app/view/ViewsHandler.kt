package app.view

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import app.main.MainTabsFragment

/**
 * Listens to the layout of the window while the tabs screen is resumed: the bottom bar hides while
 * the soft keyboard takes the lower part of the window and comes back when it closes, if the
 * current screen shows it.
 */
class ViewsHandler(private val fragment: MainTabsFragment, val mode: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (fragment.view == null) return
        val params = fragment.binding.container.layoutParams as? FrameLayout.LayoutParams ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val rootHeight = view.rootView.height
        val keyboardShown = rootHeight - frame.bottom > rootHeight / 4
        val show = fragment.isBottomNavVisible && !keyboardShown
        if (show != fragment.bottomNavShown) {
            fragment.applyBottomNavState(params, show)
        }
    }
}
