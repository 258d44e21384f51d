package app.recorder

import com.ixnolor.android.core.application.util.view.PlayerRecorderView

class RecorderClickBinder(private val view: PlayerRecorderView, private val viewModel: RecorderViewModel): (PlayerRecorderView.Track) -> Boolean {

    /**
     * Returns true only for file tracks. For other tracks the delete button keeps whatever listener
     * it had.
     */
    override fun invoke(track: PlayerRecorderView.Track): Boolean =
      (track is PlayerRecorderView.Track.FileTrack)
        .apply {
            if (this) {
                view.binding.buttonDelete.apply {
                    // A click deletes the recording, back in recorder mode, and tells the
                    // deleted listener.
                    setOnClickListener {
                        view.deleteRecording()
                        view.recordingDeletedListener?.invoke()
                    }
                }
            }
        }
}
