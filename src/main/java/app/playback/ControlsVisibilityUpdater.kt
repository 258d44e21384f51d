/*
 * Shows or hides the fragment's playback speed and subtitle controllers for a given controls
 * visibility value. In full screen each one is animated, and is visible only when its feature is
 * on and the value equals View.VISIBLE, so a null value hides both.
 */
package app.playback

import android.view.View
import ui.VisualUserStepsPresenter

internal class ControlsVisibilityUpdater(
    private val fragment: UnitVideoFragment,
) : (Int?) -> Unit {
    override fun invoke(controlsVisibility: Int?) {
        with(fragment) {
            if (isFullScreen()) {
                VisualUserStepsPresenter.setVisibleAnimated(
                    binding.playbackSpeedController.root,
                    isSpeedControllerEnabled() && controlsVisibility == View.VISIBLE,
                    true,
                )
                VisualUserStepsPresenter.setVisibleAnimated(
                    binding.subtitleController.root,
                    hasSubtitles() && controlsVisibility == View.VISIBLE,
                    true,
                )
            } else {
                // Outside full screen the passed value is ignored, and only the feature checks
                // decide.
                binding.playbackSpeedController.root.visibility = if (isSpeedControllerEnabled()) View.VISIBLE else View.GONE
                binding.subtitleController.root.visibility = if (hasSubtitles()) View.VISIBLE else View.GONE
            }
        }
    }
}
