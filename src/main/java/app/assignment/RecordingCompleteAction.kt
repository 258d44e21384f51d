/*
 * Registered as the recording-started listener, it publishes the recorder's current file with the
 * ready flag false, so a fresh recording cannot be submitted yet.
 */
package app.assignment

import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import kotlin.jvm.internal.Lambda

class RecordingCompleteAction(
    private val recorderView: PlayerRecorderView,
    private val fragment: AssignmentFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val recordingFile = this.recorderView.currentRecordingFile
        this.fragment.audioFileAndStateSubject.onNext(AssignmentContentViewModel.AudioFileAndState(recordingFile, false))
    }
}
