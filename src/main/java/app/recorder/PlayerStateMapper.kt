/*
 * Turns a player track into a shared stream of amplitude states that starts with LoadingState. URI
 * and file tracks have their amplitudes extracted by the view model's extractor at its
 * samples-per-second rate, and NoTrack yields a single empty list. Each list becomes EmptyState
 * when it equals FileUploadService.defaultAmplitudes and Ready otherwise.
 */
package app.recorder

import app.ui.common.FileUploadService
import app.stream.SharedStream as SharedSource
import hi.fromObservableWithDefault
import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

internal class PlayerStateMapper(private val viewModel: RecorderViewModel) :
	Function1<PlayerRecorderView.Track, SharedSource<RecorderViewModel.AmplitudeState>> {

	override operator fun invoke(track: PlayerRecorderView.Track): SharedSource<RecorderViewModel.AmplitudeState> {
		val observable: Observable<List<Int>> = when (track) {
			is PlayerRecorderView.Track.UriTrack -> {
				viewModel.amplitudeExtractor.extractFromUri(track.url, viewModel.samplesPerSecond())
			}
			is PlayerRecorderView.Track.FileTrack -> {
				viewModel.amplitudeExtractor.extractFromFile(track.file, viewModel.samplesPerSecond())
			}
			is PlayerRecorderView.Track.NoTrack -> {
				// The empty list becomes Ready with no amplitudes, unless defaultAmplitudes is
				// itself an empty list.
				ObservableJust(emptyList<Int>())
			}
		}
		// The lists are compared by content; the result is wrapped with EmptyState given as its
		// default.
		return observable.map<RecorderViewModel.AmplitudeState> { amplitudes ->
			if (amplitudes == FileUploadService.defaultAmplitudes) RecorderViewModel.AmplitudeState.EmptyState
			else RecorderViewModel.AmplitudeState.Ready(amplitudes)
		}
				.startWithItem(RecorderViewModel.AmplitudeState.LoadingState)
				.fromObservableWithDefault(RecorderViewModel.AmplitudeState.EmptyState)
	}
}
