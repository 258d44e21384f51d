/*
 * Prepares the fragment's audio recorder along one of three paths set by microphone permission:
 * wire up the recorder callbacks, ask for the permission once, or show a denied notice that opens
 * app settings.
 */
package app.assignment

import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import android.view.View
import kotlin.jvm.internal.Lambda

class PermissionRequestAction(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val recorderView = this.fragment.binding.playerRecorderView
        // Nothing is done when a waveform is already loaded or the view is in player mode, so an
        // existing recording is not rewired.
        if (recorderView.isWaveformLoaded || recorderView.mode == PlayerRecorderView.Mode.PLAYER) {
            return
        }
        if (this.fragment.captureController.hasPermission("android.permission.RECORD_AUDIO")) {
            val recorderView2 = this.fragment.binding.playerRecorderView
            recorderView2.setOnRecordingDeletedListener(RecordingDeletedAction(this.fragment))
            recorderView2.setOnRecordingStartedListener(RecordingCompleteAction(recorderView2, this.fragment))
            recorderView2.setOnMinLengthReachedListener(MinLengthReachedAction(recorderView2, this.fragment))
            recorderView2.setOnRecordingCompleteListener(RecordingCompleteHandler(this.fragment))
            PlayerRecorderView.configure(recorderView2)
            return
        }
        if (this.fragment.viewModel.state.shouldRequestAudioRecordPermissions) {
            // The flag is cleared before launching so the system prompt is requested only once;
            // later calls fall through to the denied notice.
            this.fragment.viewModel.state.shouldRequestAudioRecordPermissions = false
            this.fragment.permissionLauncher.launch("android.permission.RECORD_AUDIO", null)
            return
        }
        // Swaps the bottom controls for the permission notice, which opens app settings when
        // tapped.
        this.fragment.binding.groupPermissions.visibility = View.VISIBLE
        this.fragment.binding.groupBottomControls.visibility = View.GONE
        this.fragment.binding.textPermissions.setText(this.fragment.getString(R.string.assignment_microphone_permissions_denied))
        this.fragment.binding.textPermissions.setOnClickListener { this.fragment.captureController.openAppSettings() }
    }
}
