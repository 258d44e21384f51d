/*
 * Hides the view with GONE when an animation ends, but only when show is false; start, repeat and
 * cancel do nothing. Because Android also calls onAnimationEnd after a cancel, a cancelled hide
 * animation still hides the view.
 */
package app.screens

import android.animation.Animator
import android.view.View

class ViewVisibilityListener(private val show: Boolean, private val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        //do nothing
    }

    override fun onAnimationEnd(animator: Animator) {
        if (!show) view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
        //do nothing
    }

    override fun onAnimationStart(animator: Animator) {
        //do nothing
    }
}
