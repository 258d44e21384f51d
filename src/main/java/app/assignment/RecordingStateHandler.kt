/*
 * Follows the recording flag: true hides the start prompt, and the flag drives keep-screen-on on
 * the root view and a window flag on the main activity.
 */
package app.assignment

import com.ixnolor.android.core.application.ui.MainActivity
import kotlin.jvm.internal.Lambda

class RecordingStateHandler(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        // The prompt is only hidden here; a false value leaves its visibility as it is.
        if (value) {
            this.fragment.binding.textViewStartRecording.visibility = 8
        }
        this.fragment.binding.root.keepScreenOn = value
        val activity = this.fragment.activity
        val mainActivity = activity as? MainActivity
        mainActivity?.setWindowFlag(128, value)
    }
}
