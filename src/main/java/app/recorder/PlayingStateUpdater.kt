/*
 * Keeps the view's play icon and isPlaying flag in step with the playing state, animating the icon
 * only when the state actually changes.
 */
package app.recorder

import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

class PlayingStateUpdater(private val view: PlayerRecorderView) : (Boolean) -> Unit {

    override fun invoke(isPlaying: Boolean) {
        if (view.isPlaying != isPlaying) view.animateIcon(
            if (isPlaying)
                R.drawable.ic_player_stop
            else
                R.drawable.ic_player_play,
            1f
        )
        view.isPlaying = isPlaying
    }
}
