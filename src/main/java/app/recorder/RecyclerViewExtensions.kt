/*
 * Adds two RecyclerView helpers. The first is a smooth scroll that jumps first when the target is
 * far and can report when scrolling stops. The second runs a callback on the main thread once item
 * animations are idle, re-checking through AnimationFinishedListener until no animation is
 * running.
 */
package app.recorder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import app.util3.runOnMainThread
import kotlin.math.abs
import kotlin.math.log
import kotlin.math.pow

/**
 * When the target is more than this many items from the first visible item, the list jumps before
 * smooth scrolling.
 */
private const val SMOOTH_SCROLL_JUMP_DISTANCE = 20

fun RecyclerView.smoothScrollToPosition(
    position: Int,
    duration: Long,
    scroller: RecyclerView.SmoothScroller = LinearSmoothScroller(context),
    onFinished: (() -> Unit)?
) {
    // onFinished runs once, when the list comes to rest after the scroll.
    onFinished?.let { callback ->
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The listener removes itself before calling back, so the callback runs at most
                // once.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                recyclerView.removeOnScrollListener(this)
                callback()
            }
        })
    }
    scroller.also { smoothScroller ->
        smoothScroller.targetPosition = position
        (layoutManager as LinearLayoutManager).apply {
            val first = findFirstVisibleItemPosition()
            val distance = abs((position - first)).toFloat()
            if (distance <= SMOOTH_SCROLL_JUMP_DISTANCE) {
                startSmoothScroll(smoothScroller)
            } else {
                // jump close to the target first, then scroll smoothly the rest of the way
                val timeInMilliseconds = 1000
                val smoothScrollJumpDistance = SMOOTH_SCROLL_JUMP_DISTANCE.toFloat()
                val range = SMOOTH_SCROLL_JUMP_DISTANCE - smoothScrollJumpDistance
                val base = (timeInMilliseconds / smoothScrollJumpDistance)
                    .pow(1f / (if (range == 0f) 0.0001f else range))
                val offset = log(smoothScrollJumpDistance, base) - smoothScrollJumpDistance
                // signum places the jump point on the side of the target the list is coming from,
                // so the smooth scroll that follows continues in the same direction.
                val signum = when {
                    (position >= first) -> -1
                    else -> 1
                }
                scrollToPositionWithOffset(
                    (log(distance.toDouble(), base.toDouble()) - offset).toInt() * signum + position,
                    0
                )
                startSmoothScroll(smoothScroller)
            }
        }
    }
}

fun RecyclerView.whenItemAnimationsIdle(callback: () -> Unit) {
    // All operations should be performed on the main thread
    runOnMainThread {
        if (itemAnimator == null || itemAnimator?.isRunning?.not() == true) {
            // RecyclerView is idle, execute callback immediately
            callback.invoke()
        } else {
            // Register animation finished listener and the callback function
            val onAnimationsFinished =
                AnimationFinishedListener(this@whenItemAnimationsIdle, callback)
            // isRunning(listener) calls back when the current animations finish, and
            // AnimationFinishedListener then re-enters this method, so the callback also waits for
            // animations started in the meantime.
            itemAnimator?.isRunning(onAnimationsFinished)
        }
    }
}
