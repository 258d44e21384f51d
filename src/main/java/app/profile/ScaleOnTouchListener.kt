/*
 * Shrinks a target view to 0.92 scale once a touch on the listened view has been held for the
 * system long-press timeout, and resets it on up or cancel. ACTION_DOWN launches a delayed
 * coroutine in the view tree's lifecycle scope. Up or cancel resets the scale and cancels that
 * job. Returning true consumes every event, so clicks reach the view only through performClick
 * here.
 */
package app.profile

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.util3.MiscUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ScaleOnTouchListener(private val target: View) : View.OnTouchListener {
    private var pressJob: Job? = null
    private val longPressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN  -> {
                // Shrink the target once the press has lasted as long as a long press
                val lifecycleOwner = MiscUtils.findViewTreeLifecycleOwner(view)
                // With no lifecycle owner, pressJob is null and the target never shrinks, but up
                // still resets the scale and clicks.
                pressJob = lifecycleOwner?.let { owner ->
                    val scope = MiscUtils.getLifecycleScope(owner)
                    scope.launch {
                        MiscUtils.delay(longPressTimeout)
                        target.scaleX = 0.92f
                        target.scaleY = 0.92f
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Reset scale
                target.scaleX = 1f
                target.scaleY = 1f

                // Cancel anything pending
                pressJob?.cancel(null)
                // A cancelled gesture resets the scale without reporting a click.
                if (event.actionMasked == MotionEvent.ACTION_UP) view.performClick()
            }
        }
        return true
    }
}
