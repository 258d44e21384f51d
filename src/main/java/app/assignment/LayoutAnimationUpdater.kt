/*
 * An animator update listener that turns each animated Int into a square size and a pair of
 * margins for a FrameLayout child, then requests a new layout.
 */
package app.assignment

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import kotlin.ranges.IntRange as ValueRange
import app.utils.AppUtils

// Resizes and moves the view while the animated size runs through its range.
class LayoutAnimationUpdater(
    val animatedValueRange: ValueRange,
    val leftMarginRange: ValueRange,
    val topMarginRange: ValueRange,
    val layoutParams: FrameLayout.LayoutParams,
    val baseLeftMargin: Int,
    val baseTopMargin: Int,
    val view: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator): kotlin.Unit {
        val animValue: Int = animator.getAnimatedValue() as Int
        // Both margins are computed from the same animated value against the given ranges before
        // any layout params change.
        val scaledLeftMargin = AppUtils.scaleToRange(animatedValueRange, animValue, leftMarginRange)
        val scaledTopMargin = AppUtils.scaleToRange(animatedValueRange, animValue, topMarginRange)
        try {
            layoutParams.width = animValue
            layoutParams.height = animValue
            // The base margins are added to the scaled offsets on each frame, so they never
            // accumulate.
            layoutParams.leftMargin = scaledLeftMargin + baseLeftMargin
            layoutParams.topMargin = scaledTopMargin + baseTopMargin
            view.requestLayout()
            return Unit
        } catch (e: Throwable) {
            // Errors while updating the layout are ignored
            return Unit
        }
    }
}
