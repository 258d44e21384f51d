package app.recorder

import android.view.View
import app.recorder.RecorderViewModel.AmplitudeState
import app.recorder.RecorderViewModel.AmplitudeState.EmptyState
import app.recorder.RecorderViewModel.AmplitudeState.LoadingState
import app.recorder.RecorderViewModel.AmplitudeState.Ready as ReadyState
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

/**
 * Renders the given [AmplitudeState] on the
 * waveform of the [PlayerRecorderView].
 *
 * @param recorderView The [PlayerRecorderView] managed
 * by this scope.
 */
class WaveformStateRenderer(private val recorderView: PlayerRecorderView) :
    Function1<AmplitudeState, Unit> {
    /**
     * Sets the amplitudes and the loading text
     * for this view, based on the given state.
     */
    override operator fun invoke(amplitudeState: AmplitudeState) {
        val textViewWaveformLoading = recorderView.binding.textViewWaveformLoading

        // Hide the text view once the loaded amplitudes turn out empty.
        val isLoaded = amplitudeState is ReadyState
        // The text stays visible for loading and empty states; only a ready state with no
        // amplitudes hides it.
        val hideTextView = isLoaded &&
                (amplitudeState as ReadyState).amplitudes.isEmpty()
        textViewWaveformLoading.visibility = if (hideTextView)
            View.GONE
        else
            View.VISIBLE

        val context = recorderView.context
        // A ready state with no amplitudes yet still reads as loading; any other ready state clears
        // the text.
        recorderView.binding.textViewWaveformLoading.text = when (amplitudeState) {
            is EmptyState -> context.getString(R.string.player_recorder_could_not_load_waveform)
            is LoadingState -> context.getString(R.string.player_recorder_loading_waveform)
            is ReadyState -> if (amplitudeState.amplitudes.isEmpty()) {
                context.getString(R.string.player_recorder_loading_waveform)
            } else {
                ""
            }
        }

        // Non-ready states pass an empty list rather than leaving earlier amplitudes in place.
        recorderView.binding.waveformView.setAmplitudes(
            if (isLoaded) {
                (amplitudeState as ReadyState).amplitudes
            } else {
                emptyList()
            }
        )
    }
}
