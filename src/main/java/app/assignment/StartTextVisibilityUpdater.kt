/*
 * Maps a recorder mode change to the recorder's recording-allowed stream, setting the start
 * prompt's visibility to 8 in player mode and 0 otherwise as a side effect.
 */
package app.assignment

import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import kotlin.jvm.internal.Lambda
import app.stream.SharedStream as SharedSource

class StartTextVisibilityUpdater(
    private val fragment: AssignmentFragment
) : Lambda<SharedSource<Boolean>>(1), Function1<PlayerRecorderView.Mode, SharedSource<Boolean>> {

    override fun invoke(value: PlayerRecorderView.Mode): SharedSource<Boolean> {
        val isPlayer = value == PlayerRecorderView.Mode.PLAYER
        this.fragment.binding.textViewStartRecording.visibility = if (isPlayer) 8 else 0
        return this.fragment.binding.playerRecorderView.getRecordingAllowedDriver()
    }
}
