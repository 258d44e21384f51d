/*
 * Positions the playback container by whether the speed controller fits vertically in its parent:
 * the controller's bottom margin plus playback_speed_controller_total_height must not exceed the
 * parent height. Layout params that are not ConstraintLayout params end the call early. Any thrown
 * error is swallowed, leaving the layout as it was.
 */
package app.playback

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixnolor.android.application.R

internal class PlaybackSpeedLayoutUpdater(
    private val fragment: UnitVideoFragment,
) : (View?, Int) -> Unit {
    override fun invoke(playbackContainer: View?, margin: Int) {
        try {
            with(playbackContainer?.layoutParams as? ConstraintLayout.LayoutParams ?: return) {
                val layoutParent: View? = fragment.binding.playbackSpeedController.root?.parent as? View
                val layoutParentHeight = layoutParent?.height ?: 0
                val layoutParams =
                    fragment.binding.playbackSpeedController.root?.layoutParams as? ConstraintLayout.LayoutParams
                val controllerBottomMargin = layoutParams?.bottomMargin ?: 0
                // With a bottom margin of 16 and a total height of 200, a parent 216 px or taller
                // fits. A missing parent counts as height 0 and so does not fit while that sum is
                // positive.
                val doesControllerFit =
                    controllerBottomMargin + fragment.resources.getDimensionPixelSize(R.dimen.playback_speed_controller_total_height) <= layoutParentHeight

                // When it fits, the margin goes to the bottom, otherwise to the right; the
                // horizontal and vertical biases swap between 0.5 and 1.
                if (doesControllerFit) {
                    rightMargin = 0
                    bottomMargin = margin
                    horizontalBias = 0.5f
                    verticalBias = 1f
                } else {
                    rightMargin = margin
                    bottomMargin = 0
                    horizontalBias = 1f
                    verticalBias = 0.5f
                }
                // Assigning the params back makes the container lay itself out again with the new
                // margins and biases.
                playbackContainer?.layoutParams = this
            }
        } catch (e: Throwable) {
        }
    }
}
