/*
 * Applies a recording on/off signal to the view. The waveform gets full height or zero height.
 * When the signal changes, the recording flags are updated, the start or complete listener fires,
 * and the primary image scales to 1 or 2.
 */
package app.recorder

import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

class WaveformVisibilityUpdater(private val view: PlayerRecorderView, private val viewModel: RecorderViewModel) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        // update waveform layout params
        view.binding.waveformView.apply {
            layoutParams = layoutParams.apply {
                height = when (isVisible) {
                    true -> {
                        view.context
                            .resources
                            .getDimension(R.dimen.player_recorder_waveform_height)
                            .toInt()
                    }

                    else -> 0
                }
            }
        }

        // isWaveformLoaded still holds the previous value here, which is why it is written last. A
        // repeated signal only reapplies the height, while the flags, listeners and animation run
        // only on a change.
        if (view.isWaveformLoaded != isVisible) {
            when (isVisible) {
                true -> {
                    view.run {
                        isRecordingStarted = false
                        isPaused = false
                        // isRecording makes the start listener fire once, until the branch below
                        // clears the flag.
                        if (!isRecording) {
                            recordingStartedListener?.invoke()
                            isRecording = true
                        }
                    }
                }

                else -> {
                    view.isRecording = false
                    val recordingFile = viewModel.playbackState.recordingFile
                    // isPaused makes the complete listener fire once per stop. The listener gets
                    // the view model's recording file and is skipped when that file is null.
                    if (!view.isPaused) {
                        recordingFile?.let { view.recordingCompleteListener?.invoke(it) }
                        view.isPaused = true
                    }
                }
            }
            view.binding.imageViewPrimary.run {
                val scale = if (isVisible) 1f else 2f
                animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(300)
                    .start()
            }
        }
        // update isWaveformLoaded last
        view.isWaveformLoaded = isVisible
    }
}
