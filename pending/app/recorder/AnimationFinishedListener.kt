package app.recorder

import androidx.recyclerview.widget.RecyclerView

/**
 * Called when the ItemAnimator is finished animating ItemAnimations.
 */
class AnimationFinishedListener(
    private val recyclerView: RecyclerView,
    private val callback: () -> Unit
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    /**
     * Runs the callback once per registration. The RecyclerView reference is held but not used
     * here.
     */
    override fun onAnimationsFinished() {
        callback.invoke()
    }
}
