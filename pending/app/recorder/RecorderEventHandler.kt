package app.recorder

import com.ixnolor.android.core.application.util.view.PlayerRecorderView

/**
 * Every track maps to the same playing-state stream.
 */
internal class RecorderEventHandler(private val viewModel: RecorderViewModel) :
    Function1<PlayerRecorderView.Track, yl.j_2<*>> {
    /**
     * The track argument is ignored.
     */
    override fun invoke(track: PlayerRecorderView.Track): yl.j_2<*> =
        viewModel.isPlayingObservable.k(IsPlayingToStateMapper(viewModel))
}
