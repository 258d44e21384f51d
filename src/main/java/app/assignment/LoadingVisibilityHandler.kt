/*
 * Toggles the fragment's loading indicator, starting its drawable's loader when shown and stopping
 * it when hidden. A collected fragment, or a missing indicator or drawable, makes the matching
 * step do nothing.
 */
package app.assignment

import java.lang.ref.WeakReference

// Shows or hides the loading indicator and starts or stops its drawable.
class LoadingVisibilityHandler(
    val fragmentRef: WeakReference<AssignmentFragment>
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean): kotlin.Unit {
        val weakRef = this.fragmentRef
        // The update is dropped once the weakly held fragment is collected.
        val fragment: AssignmentFragment = weakRef.get() ?: return Unit
        if (visible) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            fragment.loadingIndicator?.setVisibility(0)
            val loadingVector = fragment.loadingIndicator?.getDrawable()
            if (loadingVector != null) {
                ui.VisualUserStepsPresenter.startLoader(loadingVector)
            }
        } else {
            fragment.loadingIndicator?.setVisibility(8)
            val loadingVector: android.graphics.drawable.Drawable? = fragment.loadingIndicator?.getDrawable()
            if (loadingVector != null) {
                ui.VisualUserStepsPresenter.stopLoader(loadingVector)
            }
        }
        return Unit
    }
}
