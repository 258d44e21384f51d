/*
 * Animator listener that sets its target view to GONE when an animation ends, only when built with
 * 2, the value of AnimationRequest.HideController. Start, cancel and repeat callbacks do nothing.
 */
package app.playback

import android.animation.Animator
import android.view.View

/**
 * Hide view when animation is finished.
 */
internal class HideOnAnimationEnd(
    private val visibilityOnEnd: Int,
    private val targetView: View?,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        if (visibilityOnEnd == 2) {
            targetView?.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
