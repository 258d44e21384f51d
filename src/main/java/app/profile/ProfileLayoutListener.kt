/*
 * Restores the profile screen's state after a theme change, once the profile scroll view has been
 * laid out. The listener posts a main-thread action and then unregisters itself from the scroll
 * view's observer. The action reads a snapshot stored under "profile" in the shared holder's
 * extras and applies the sheet, scroll and badge-list state from it. It then clears the holder and
 * fades out the activity's screenshot image.
 */
package app.profile

import android.view.ViewTreeObserver
import android.widget.ImageView
import app.course.AppHelper
import app.navigation.ActivityKoinHolder
import app.ui.common.BottomSheet
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.MainActivity
import java.lang.ref.WeakReference
import listeners.ListenerRegistry

/**
 * A [ViewTreeObserver.OnGlobalLayoutListener] that restores the saved profile scroll and sheet
 * state once the layout has completed, then removes itself.
 */
internal class ProfileLayoutListener(
    private val owner: ProfileFragment,
    private val ownerRef: WeakReference<ProfileFragment>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Restore the saved state now that the views have been laid out
        AppHelper.runOnMainThread(ScrollRestoreAction(ownerRef))

        // Remove the listener to prevent further triggers (no longer needed)
        owner.getBinding2().scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * Holds only a weak reference, so it does nothing if the fragment was collected before the
     * posted action ran.
     */
    private class ScrollRestoreAction(
        private val ownerRef: WeakReference<ProfileFragment>
    ) : () -> Unit {
        override fun invoke() {
            val fragment = ownerRef.get() ?: return
            val stateHolderForScroll: ActivityKoinHolder =
                ListenerRegistry.listener
            val extras =
                stateHolderForScroll.extras
                    ?: mapOf<String, Any>()
            // A missing or wrongly typed entry yields null, and every restored value then falls
            // back to 0 or null.
            val stateSnapshot = extras["profile"] as? ProfileFragment.ProfileStateBeforeThemeChange
            stateHolderForScroll.extras = null
            val sheetState = BottomSheet.SheetState(true, stateSnapshot?.sheetScrollPosition ?: 0)
            fragment.getViewModel().getSheet()
                .setState(sheetState)
            fragment.getViewModel().getSheet().setVisible(false)

            // Any throwable from the binding or the scroll is swallowed. If scrollTo throws,
            // savedRecyclerState is left unchanged.
            try {
                fragment.getBinding2()
                    .scrollView
                    .scrollTo(0, stateSnapshot?.mainScrollPosition ?: 0)
                fragment.savedRecyclerState = stateSnapshot?.badgesState
            } catch (_: Throwable) {
            }

            // Clear the pending state so it is applied only once
            stateHolderForScroll.screenshotTaken = false
            stateHolderForScroll.extras = null

            // Only a MainActivity host gets the fade. The end action looks the image up again
            // through a weak reference and sets it to GONE.
            val activityCallback =
                fragment.activity as? MainActivity
            if (activityCallback != null) {
                val activityRef = WeakReference<MainActivity>(activityCallback)
                val duration = activityCallback.resources.getInteger(R.integer.default_animation_duration).toLong()
                val view =
                    activityCallback.findViewById<ImageView>(R.id.image_screen_before_theme_change)
                view.animate()
                    .alpha(0f)
                    .withEndAction { activityRef.get()?.findViewById<ImageView>(R.id.image_screen_before_theme_change)?.visibility = android.view.View.GONE }
                    .setDuration(duration)
            }
        }
    }
}
