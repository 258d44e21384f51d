/*
 * On recording completion, publishes the finished file but keeps the ready flag from the current
 * state, so completing neither grants nor resets readiness.
 */
package app.assignment

import java.io.File
import kotlin.jvm.internal.Lambda

class RecordingCompleteHandler(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(1), Function1<File, Unit> {

    override fun invoke(value: File) {
        val isReady = this.fragment.viewModel.state.audioFileAndState.isReady
        this.fragment.audioFileAndStateSubject.onNext(AssignmentContentViewModel.AudioFileAndState(value, isReady))
    }

}
