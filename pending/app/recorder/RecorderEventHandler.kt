package app.recorder

import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import io.reactivex.rxjava3.core.Observable

/**
 * Every track maps to the same playing-state stream.
 */
internal class RecorderEventHandler(private val viewModel: RecorderViewModel) :
    Function1<PlayerRecorderView.Track, Observable<*>> {
    /**
     * The track argument is ignored.
     */
    override fun invoke(track: PlayerRecorderView.Track): Observable<*> =
        viewModel.isPlayingObservable.switchMap(IsPlayingToStateMapper(viewModel))
}
