/*
 * Runnable that, when run, has the fragment restore its speed controller state.
 */
package app.playback

import android.view.View

internal class PostLayoutRunnable(view: View, private val fragment: UnitVideoFragment) : Runnable {
    override fun run() {
        fragment.restoreSpeedControllerState()
    }
}
