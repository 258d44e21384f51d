package app.recorder

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class PlayerEventListener(
    val player: ExoPlayer,
    val viewModel: RecorderViewModel
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Rewinds and pauses once playback has stopped at the end of the track
        if (!isPlaying && player.currentPosition >= player.duration) {
            viewModel.seekTo(0L)
            player.pause()
        }
        // Emitted on every change, after any rewind, so isPlayingObservable follows the player.
        viewModel.isPlayingSubject.onNext(isPlaying)
    }
}
