package app.recorder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Pauses the recorder view model's playback when the app goes to the background.
 */
class MediaLifecycleObserver(private val viewModel: RecorderViewModel) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        viewModel.stopRecording()
    }
}
