/*
 * Resets the reply button's label to the standard reply text for a weakly held fragment.
 */
package app.assignment

import com.ixnolor.android.application.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class ReplyButtonUpdater(
    private val fragmentRef: WeakReference<AssignmentFragment>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val fragment = this.fragmentRef.get()
        if (fragment != null) {
            val button = fragment.replyButton
            // A button detached from its window is left alone, and a null button or collected
            // fragment skips the update.
            if (button != null && !button.isAttachedToWindow) {
                return
            }
            val activeStep = fragment.replyButton
            if (activeStep != null) {
                activeStep.text = fragment.getString(R.string.assignments_reply_button)
            }
        }
    }
}
