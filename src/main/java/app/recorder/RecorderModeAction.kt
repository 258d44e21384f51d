package app.recorder

import android.view.View
import androidx.core.content.ContextCompat
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

/**
 * Sets up the UI of the [PlayerRecorderView] based on
 * the given [PlayerRecorderView.Mode].
 *
 * @param recorderView The [PlayerRecorderView] to set
 * up the UI for.
 * @param viewModel The [RecorderViewModel] used for
 * seeking in player mode.
 */
class RecorderModeAction constructor(
    private val recorderView: PlayerRecorderView,
    private val viewModel: RecorderViewModel
) : Function1<PlayerRecorderView.Mode, Unit> {
    /**
     * Sets up the UI for the given [mode].
     */
    override operator fun invoke(mode: PlayerRecorderView.Mode) {
        // Only recorder mode keeps a constant maximum for the waveform scale.
        recorderView.binding.waveformView.useConstantMax =
            mode == PlayerRecorderView.Mode.RECORDER

        if (mode == PlayerRecorderView.Mode.RECORDER) {
            // Reset the seek view if we're recording.
            recorderView.binding.seekView.positionPercent = 0f
        }


        // Seeking is wired only in player mode; every other mode hands the seek view null instead
        // of a listener.
        val positionChangeCallback = if (mode == PlayerRecorderView.Mode.PLAYER) {
            SeekProgressListener(viewModel)
        } else {
            null
        }
        recorderView.binding.seekView.onSeekListener = positionChangeCallback

        // Change the waveform color based on current mode.
        recorderView.binding.waveformView.waveColor = ContextCompat.getColor(
            recorderView.context,
            if (mode == PlayerRecorderView.Mode.PLAYER)
                R.color.waveform_view_paint
            else
                R.color.waveform_view_paint_recording
        )

        // The loading text shows in every mode except RECORDER, including any mode added later.
        val showLoading = if (mode != PlayerRecorderView.Mode.RECORDER) {
            View.VISIBLE
        } else {
            View.GONE
        }

        recorderView.binding.textViewWaveformLoading.visibility = showLoading
    }
}
