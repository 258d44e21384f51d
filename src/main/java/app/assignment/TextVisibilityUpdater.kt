/*
 * Sets the reply button's visibility for a weakly held fragment: 0 when the editing state is TEXT
 * or the flag is true, 8 otherwise.
 */
package app.assignment

import android.view.View
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class TextVisibilityUpdater(
    private val fragmentRef: WeakReference<AssignmentFragment>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        val fragment = this.fragmentRef.get()
        if (fragment != null) {
            val button = fragment.replyButton
            // A collected fragment or a null button leaves the visibility unchanged.
            if (button != null) {
                val isVisible: Int = if (fragment.viewModel.state.editingState == AssignmentContentViewModel.EditingState.TEXT || value) 0 else 8
                button.visibility = isVisible
            }
        }
    }
}
