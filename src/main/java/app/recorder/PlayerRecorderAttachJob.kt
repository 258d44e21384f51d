/*
 * Acts on a PlayerRecorderView's view model according to its mode. In RECORDER mode, a recording
 * in progress becomes a file track and the view switches to PLAYER; otherwise the recorder
 * service's download result is fed into isRecordingSubject. In PLAYER mode the player toggles
 * between pause and play.
 */
package app.recorder

import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class PlayerRecorderAttachJob(private val view: PlayerRecorderView) {

    suspend fun run() {
        if (view.isWaveformLoaded && view.startTime < 500) {
            delay(200)
        }
        val viewModel = PlayerRecorderView.viewModelOf(view) ?: return

        when (viewModel.modeSubject.value) {
            PlayerRecorderView.Mode.RECORDER -> {
                if (viewModel.isRecordingSubject.value == true) {
                    viewModel.getRecordingFile()?.let {
                        viewModel.playbackState.recordingFile = it
                        viewModel.setSource(PlayerRecorderView.Track.FileTrack(it))
                        viewModel.setMode(PlayerRecorderView.Mode.PLAYER)
                    }
                } else {
                    // Only the first emitted value is taken, or false if the stream completes
                    // empty, and the subscription joins the view model's composite disposable with
                    // its other subscriptions.
                    viewModel.compositeDisposable.add(
                        viewModel.recorderService.download(
                            viewModel.playbackState.recordingFile,
                            TimeUnit.HOURS.toMillis(2),
                            viewModel.playbackState.interval
                        )
                            .first(false)
                            .toObservable()
                            .subscribe(viewModel.isRecordingSubject::onNext),
                    )
                }
            }

            PlayerRecorderView.Mode.PLAYER -> {
                with(viewModel.playbackState.player) {
                    // A null player does nothing; a playing one is paused, and any other calls
                    // play.
                    if (this != null && isPlaying) pause() else this?.play()
                }
            }

            else -> { /* NOP */
            }
        }
    }
}
