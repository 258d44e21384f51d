package app.recorder

import com.ixnolor.android.core.application.util.view.PlayerRecorderView

class RecorderClickBinder(private val view: PlayerRecorderView, private val viewModel: RecorderViewModel): (PlayerRecorderView.Track) -> Boolean {

    /**
     * Returns true only for file tracks. For other tracks the play button keeps whatever listener
     * it had.
     */
    override fun invoke(track: PlayerRecorderView.Track): Boolean =
      (track is PlayerRecorderView.Track.FileTrack)
        .apply {
            if (this) {
                view.binding.playButton.apply {
                    setOnClickListener {
                        // The listener captures this track, so a click plays the track from the
                        // latest emission.
                        viewModel.setSource(track)
                    }
                }
            }
        }
}
