package adminview

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Shows each value of a running count in the text view, so a statistic counts up to its value.
 */
class AdminUpdateListener(private val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        textView.text = animator.animatedValue.toString()
    }
}
