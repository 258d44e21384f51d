/*
 * Animator listener that makes its target view VISIBLE when an animation starts, only when built
 * with 1, the value of AnimationRequest.ShowController. End, cancel and repeat callbacks do
 * nothing.
 */
package app.playback

import android.animation.Animator
import android.view.View

/**
 * Show view when animation is started.
 */
internal class ShowOnAnimationStart(
    private val visibilityOnStart: Int,
    private val targetView: View?,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (visibilityOnStart == 1) {
            targetView?.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
