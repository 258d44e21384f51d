/*
 * Maps a track to the view model's playing-state stream switched through IsPlayingToStateMapper;
 * the track is never read, so every track gets the same stream.
 */
package app.recorder

import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import app.stream.SharedStream as SharedSource

internal class RecorderEventHandler(private val viewModel: RecorderViewModel) :
    Function1<PlayerRecorderView.Track, SharedSource<RecorderViewModel.RecorderState>> {
    override fun invoke(track: PlayerRecorderView.Track): SharedSource<RecorderViewModel.RecorderState> =
        viewModel.isPlayingObservable.switchMap(IsPlayingToStateMapper(viewModel))
}
