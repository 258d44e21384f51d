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
     * Checks again once the running animations end, so the callback runs only when no new ones
     * started meanwhile.
     */
    override fun onAnimationsFinished() {
        recyclerView.whenItemAnimationsIdle(callback)
    }
}
