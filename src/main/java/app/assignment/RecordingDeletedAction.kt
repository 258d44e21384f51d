/*
 * After a recording is deleted, publishes no file and not ready, which blocks audio submission.
 */
package app.assignment

import kotlin.jvm.internal.Lambda

class RecordingDeletedAction(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.fragment.audioFileAndStateSubject.onNext(AssignmentContentViewModel.AudioFileAndState(null, false))
    }
}
