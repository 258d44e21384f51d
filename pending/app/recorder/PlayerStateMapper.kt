package app.recorder

import app.dispatch2.ValueMapper
import hi.SharedSource
import app.stream.fromObservableWithDefault
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

internal class PlayerStateMapper(private val viewModel: RecorderViewModel) :
	Function1<PlayerRecorderView.Track, SharedSource<RecorderViewModel.AmplitudeState>> {

	override operator fun invoke(track: PlayerRecorderView.Track): SharedSource<RecorderViewModel.AmplitudeState> {
		// NoTrack gives an empty amplitude list instead of running extraction, so it goes through
		// the same mapping as real tracks.
		val observable: yl.j_2<List<Int>> = when (track) {
			is PlayerRecorderView.Track.UriTrack -> {
				viewModel.amplitudeExtractor.extractFromUri(track.uri, track.id)
			}
			is PlayerRecorderView.Track.FileTrack -> {
				viewModel.amplitudeExtractor.extractFromFile(track.file, track.id)
			}
			is PlayerRecorderView.Track.NoTrack -> {
				jm.y_2(emptyList<Int>())
			}
		}
		// LoadingState is passed in here, and EmptyState is the default when there is no value.
		return observable.p(ValueMapper.VARIANT_9)
				.x(RecorderViewModel.AmplitudeState.LoadingState)
				.fromObservableWithDefault(RecorderViewModel.AmplitudeState.EmptyState)
	}
}
