/*
 * Maps the playing flag to a stream of player snapshots from the view model: while playing it
 * re-reads currentState on a timer, otherwise it emits one snapshot.
 */
package app.recorder

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import app.migration.MigrationEngine.defaultHelper as None
import app.stream.SharedStream as SharedSource
import streams.withDefault

class IsPlayingToStateMapper(
    private val viewModel: RecorderViewModel
) : (Boolean) -> SharedSource<RecorderViewModel.RecorderState> {

    override fun invoke(isPlaying: Boolean): SharedSource<RecorderViewModel.RecorderState> {
        if (isPlaying) {
            // Emits the player state on every tick while playing
            val ticks = Observable.interval(viewModel.playbackState.progressIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(viewModel.schedulers.main())
            // At the default 100 ms interval this yields ten snapshots a second, each read on the
            // main scheduler.
            return ticks
                .map { viewModel.currentState(isPlaying) }
                .withDefault(RecorderViewModel.RecorderState.IdleState)
        }
        return SharedSource(Observable.just(viewModel.currentState(isPlaying)), None)
    }
}
