/*
 * Watches IME visibility for a view by reading its root window insets before every draw and
 * invoking the callback only when the state changes.
 */
package app.recorder

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class VisibilityListener(
    val view: View,
    val onVisibilityChanged: (Boolean) -> Unit
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Starting false means a keyboard already shown at the first check reports true once.
     */
    var wasVisible = false

    override fun onPreDraw(): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return true
        // Tracks whether the software keyboard is shown
        val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (isVisible != wasVisible) {
            onVisibilityChanged(isVisible)
        }
        wasVisible = isVisible
        return true
    }
}
