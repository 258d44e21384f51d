/*
 * Publishes the recorder's current file as ready once the minimum recording length is reached,
 * which lets an audio reply pass the submit check.
 */
package app.assignment

import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import kotlin.jvm.internal.Lambda

class MinLengthReachedAction(
    private val recorderView: PlayerRecorderView,
    private val fragment: AssignmentFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val recordingFile = this.recorderView.currentRecordingFile
        this.fragment.audioFileAndStateSubject.onNext(AssignmentContentViewModel.AudioFileAndState(recordingFile, true))
    }
}
