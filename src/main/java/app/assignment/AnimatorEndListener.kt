/*
 * Adapts Animator.AnimatorListener to a single callback that runs when an animation ends; start,
 * cancel and repeat events are ignored.
 */
package app.assignment

import android.animation.Animator

// Runs the callback when the animation ends.
class AnimatorEndListener(val callback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator): kotlin.Unit {
        return Unit
    }

    /**
     * Android also calls this after a cancel, so the callback runs then too.
     */
    override fun onAnimationEnd(animator: Animator): kotlin.Unit {
        this.callback.invoke()
        return Unit
    }

    override fun onAnimationCancel(animator: Animator): kotlin.Unit {
        return Unit
    }

    override fun onAnimationRepeat(animator: Animator): kotlin.Unit {
        return Unit
    }
}
