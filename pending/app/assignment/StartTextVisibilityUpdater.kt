package app.assignment

import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import kotlin.jvm.internal.Lambda

class StartTextVisibilityUpdater(
    private val fragment: AssignmentFragment
) : Lambda<Boolean>(1), Function1<PlayerRecorderView.Mode, Boolean> {

    override fun invoke(value: PlayerRecorderView.Mode): Boolean {
        val isPlayer = value == PlayerRecorderView.Mode.PLAYER
        // The start-recording hint is hidden (8) in player mode and shown (0) otherwise.
        this.fragment.binding.textViewStartRecording.visibility = if (isPlayer) 8 else 0
        // Returns the recorder's allowed flag, not the visibility.
        return this.fragment.binding.recorderView.recordingAllowedDriver
    }
}
