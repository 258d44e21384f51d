/*
 * Sets up the action button and icon for a mode and returns the stream that keeps them updated.
 * PLAYER maps isPlayingObservable through PlayingStateUpdater, and RECORDER maps
 * isRecordingObservable through WaveformVisibilityUpdater. Any other mode, including null, shows a
 * running loader instead.
 */
package app.recorder

import ui.VisualUserStepsPresenter
import app.migration.MigrationEngine
import hi.SharedSource
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

class PlayerStateRenderer(private val view: PlayerRecorderView, private val viewModel: RecorderViewModel) : (PlayerRecorderView.Mode?)->SharedSource<MigrationEngine, Unit> {

    override fun invoke(mode: PlayerRecorderView.Mode?): SharedSource<MigrationEngine, Unit> {
        // Any running loader is stopped first, so only the else branch below leaves one running.
        view.loaderDrawable?.let { VisualUserStepsPresenter.stopLoader(it) }
        // Only NOT_SET disables the button; a null mode still enables it.
        view.binding.buttonAction.isEnabled = (mode != PlayerRecorderView.Mode.NOT_SET)
        // Every branch returns a stream, so the caller gets something to hold for
        // each mode.
        return when (mode) {
            PlayerRecorderView.Mode.PLAYER -> {
                view.animateIcon(R.drawable.ic_player_play, 1f)
                view.binding.waveformView.apply {
                    // Player mode restores the full waveform height, which
                    // WaveformVisibilityUpdater sets to 0 when recording is off.
                    layoutParams = layoutParams.apply {
                        height = view.context
                            .resources
                            .getDimension(R.dimen.player_recorder_waveform_height)
                            .toInt()
                    }
                }
                viewModel.isPlayingObservable.map(PlayingStateUpdater(view))
            }

            PlayerRecorderView.Mode.RECORDER -> {
                view.animateIcon(R.drawable.ic_audio_recorder_stop, 2f)
                viewModel.isRecordingObservable.map(WaveformVisibilityUpdater(view, viewModel))
            }

            else -> {
                view.binding.imageViewPrimary.setImageDrawable(view.loaderDrawable)
                view.loaderDrawable?.let { VisualUserStepsPresenter.startLoader(it) }
                // An empty stream keeps the return type the same for NOT_SET and null.
                SharedSource.empty()
            }
        }
    }
}
