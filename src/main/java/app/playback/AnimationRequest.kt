package app.playback

import android.view.View

/**
 * Animation request holder.
 */
internal class AnimationRequest(
    var animationDuration: Int,
    var onUpdate: (target: View, value: Int) -> Unit,
) {
    /** The animation duration in milliseconds, under the name the speed options use. */
    var duration: Int
        get() = animationDuration
        set(value) {
            animationDuration = value
        }

    companion object {
        /** Shows the options: ShowOnAnimationStart makes each one visible as it starts. */
        const val ShowController = 1

        /** Hides the options: HideOnAnimationEnd removes each one when it ends. */
        const val HideController = 2
    }
}
