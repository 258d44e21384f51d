/*
 * Draws a RecorderState onto the view's status text and seek bar: player states show position out
 * of duration, recording states show elapsed time, and idle states change nothing. The recording
 * branch also stores elapsed time in view.startTime, which PlayerRecorderAttachJob reads.
 */
package app.recorder

import android.view.View
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

class PlayerSeekStateRenderer(private val view: PlayerRecorderView): (RecorderViewModel.RecorderState) -> Unit {

    override fun invoke(playbackState: RecorderViewModel.RecorderState) =
    playbackState.let { state ->
        when (state) {
            is RecorderViewModel.RecorderState.Player -> state.run {
                if (view.binding.textViewStatus.visibility != View.VISIBLE) {
                    view.binding.textViewStatus.visibility = View.VISIBLE
                }
                // Position over duration gives the seek fraction, e.g. 30000 of 120000 gives 0.25;
                // a zero duration gives Infinity or NaN from float division.
                view.binding.seekView.positionPercent = position / duration.toFloat()
                view.binding.textViewStatus.text =
                    view.context.getString(
                        R.string.player_recorder_player_position,
                        PlayerRecorderView.formatDuration(view, position),
                        PlayerRecorderView.formatDuration(view, duration)
                    )
            }

            is RecorderViewModel.RecorderState.RecordingState -> state.run {
                val minLength = view.minRecordingLength
                // isRecordingStarted makes the listener fire once per recording: with a minimum of
                // 3000, the first state at 3000 or more fires it and later states skip it.
                // WaveformVisibilityUpdater clears the flag when recording starts.
                if (!view.isRecordingStarted && timeElapsed >= minLength) {
                    view.minLengthReachedListener?.invoke()
                    view.isRecordingStarted = true
                }

                view.binding.textViewStatus.text = PlayerRecorderView.formatDuration(view, timeElapsed)
                // Zero elapsed time hides the status text instead of showing a zero duration.
                if (timeElapsed == 0L) {
                    view.binding.textViewStatus.visibility = View.GONE
                } else {
                    if (view.binding.textViewStatus.visibility != View.VISIBLE) {
                        view.binding.textViewStatus.visibility = View.VISIBLE
                    }
                }
                view.startTime = timeElapsed
            }

            is RecorderViewModel.RecorderState.IdleState -> Unit
        }
    }
}
