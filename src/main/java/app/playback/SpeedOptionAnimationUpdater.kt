/*
 * Passes each animated value, cast to Int, together with the target view to the request's
 * onUpdate; a non-Int animator value makes the cast throw.
 */
package app.playback

import android.animation.ValueAnimator
import android.view.View

/**
 * Apply animation value to view.
 */
internal class SpeedOptionAnimationUpdater(
    private val owner: AnimationRequest,
    private val targetView: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.onUpdate(targetView, animation.animatedValue as Int)
    }
}
