/*
 * Maps the recording flag to a shared stream of recorder states. While recording, it polls the
 * recorder service every playbackState.intervalMillis on the main scheduler and emits its current
 * status and elapsed time, with IdleState as the default. When not recording, it emits one state
 * read at the moment of the call.
 */
package app.recorder

import app.migration.MigrationEngine
import app.stream.SharedStream as SharedSource
import hi.fromObservableWithDefault
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

internal class RecordingStateMapper(private val viewModel: RecorderViewModel) :
    Function1<Boolean, SharedSource<RecorderViewModel.RecorderState>> {
    override fun invoke(isRecording: Boolean): SharedSource<RecorderViewModel.RecorderState> =
        if (isRecording) {
            // interval emits its first tick only after one full period, so with 100 ms the first
            // recording state arrives after about 100 ms.
            Observable.interval(
                viewModel.playbackState.intervalMillis,
                TimeUnit.MILLISECONDS,
            ).observeOn(viewModel.schedulers.main())
                .map {
                    // The tick value is unused; status and elapsed time are read anew on every tick.
                    RecorderViewModel.RecorderState.RecordingState(
                        viewModel.recorderService.isRecording(),
                        viewModel.recorderService.elapsedMillis()
                    ) as RecorderViewModel.RecorderState
                }
                .fromObservableWithDefault(RecorderViewModel.RecorderState.IdleState)
        } else {
            // isRecording and elapsedMillis are read once when this mapper runs, so the emitted
            // state never updates.
            SharedSource(
                ObservableJust(RecorderViewModel.RecorderState.RecordingState(
                    viewModel.recorderService.isRecording(),
                    viewModel.recorderService.elapsedMillis()
                )),
                MigrationEngine.defaultHelper
            )
        }
}
