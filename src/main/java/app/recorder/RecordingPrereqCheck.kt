/*
 * Maps a recorder state to an amplitude state without reading that state. It asks the recorder
 * service for its permission states and returns EmptyState when they equal DEFAULT_PERMISSIONS, or
 * Ready carrying that list as the amplitudes otherwise.
 */
package app.recorder

import app.ui.common.FileUploadService

internal class RecordingPrereqCheck(private val viewModel: RecorderViewModel) :
    Function1<RecorderViewModel.RecorderState, RecorderViewModel.AmplitudeState> {
    override fun invoke(state: RecorderViewModel.RecorderState): RecorderViewModel.AmplitudeState {
        val list = viewModel.recorderService.getPermissionStates()
        return when (list == FileUploadService.FileUploadDefaults.DEFAULT_PERMISSIONS) {
            true -> {
                RecorderViewModel.AmplitudeState.EmptyState
            }
            else -> {
                RecorderViewModel.AmplitudeState.Ready(amplitudes = list)
            }
        }
    }
}
