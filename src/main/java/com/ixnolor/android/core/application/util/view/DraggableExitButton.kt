/*
 * Provides an exit button that can be dragged around the screen; its position is saved in a
 * ViewState and restored on attach, with a separate saved slot on tablets. This layout intercepts
 * all touches. A press on the exit button starts a 100 ms job that switches to dragging, and a
 * release before that counts as a click. While dragging, touch moves set layout margins clamped to
 * the parent. On release the button scales back, stops the arrow animation and snaps inside the
 * parent minus screenEdgeMargin. moveTo saves the position and applies it as ConstraintSet
 * constraints with a short overshoot transition.
 */
package com.ixnolor.android.core.application.util.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.DraggableExitButtonLayoutBinding
import app.ui.common.FeatureFlags
import app.mapping.ModelMapper.dpToPx
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.VisualUserStepsPresenter.Companion.isRtl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import filebrowser.Point2
import filebrowser.ViewState

class DraggableExitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    KoinComponent {

    /**
     * Pixel gap kept from the parent's edges when snapping after a drag; read from the
     * screenEdgeMargin attribute, or 0 when that is absent.
     */
    var screenEdgeMargin: Int
    private val viewUtilLazy: Lazy<FeatureFlags> = inject()
    private val settingsManagerLazy: Lazy<ViewState> = inject()
    /**
     * Set by startDragging and cleared by stopDragging; it decides whether moves drag the view and
     * whether a release can click.
     */
    private var isDragging = false
    /**
     * Pending job from ACTION_DOWN; it is cancelled by moving off the button, by release or
     * cancel, and by the start of dragging.
     */
    var dragJob: Job? = null
    private var arrowAnimator: ValueAnimator? = null
    /**
     * Fixed at ACTION_DOWN and added to the raw touch position on each move to get the new
     * margins.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    private lateinit var binding: DraggableExitButtonLayoutBinding

    companion object {
        private const val DEFAULT_SCREEN_EDGE_MARGIN = 0
        /**
         * Wrappers that forward to the private members of the given button.
         */
        fun setArrowsAnimating(button: DraggableExitButton, animate: Boolean) = button.setArrowsAnimating(button, animate)
        fun startDragging(button: DraggableExitButton) = button.startDragging(button)
    }

    init {
        // Inflated with attachToRoot false, added by hand, then bound so that binding refers to
        // these same views.
        val view = LayoutInflater.from(context).inflate(R.layout.draggable_exit_button_layout,
            this, false)
        addView(view)

        binding = DraggableExitButtonLayoutBinding.bind(view)

        // The typed array is recycled in finally even if reading the dimension throws.
        val attr = context.theme.obtainStyledAttributes(attrs,
            R.styleable.DraggableExitButton, 0, 0)

        try {
            this.screenEdgeMargin = attr.getDimensionPixelSize(
                R.styleable.DraggableExitButton_screenEdgeMargin,
                DEFAULT_SCREEN_EDGE_MARGIN
            )
        } finally {
            attr.recycle()
        }
    }

    private val exitButton: ImageButton
        get() = binding.buttonExit

    private val settingsManager: ViewState
        get() = settingsManagerLazy.value

    private val viewUtil: FeatureFlags
        get() = viewUtilLazy.value

    /**
     * Tablets and phones keep their saved position in different ViewState fields; each read or
     * write picks the field again.
     */
    private var storedPosition: Point2
        get() {
            val real = when (viewUtil.isTablet()) {
                true -> settingsManager.exitPosition
                false -> settingsManager.position
            }
            return real
        }
        set(value) = if (viewUtil.isTablet()) {
            settingsManager.exitPosition = value
        } else {
            settingsManager.position = value
        }

    /**
     * Restores the saved spot only when both coordinates are set; otherwise the layout stays as
     * inflated.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        storedPosition.run {
            if(x == null || y == null) { return }
            moveTo(x!!, y!!)
        }
    }

    /**
     * Takes every touch away from the children, so onTouchEvent does all hit testing and clicking.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        true

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Presses outside the exit button are refused, so the rest of that gesture is not
                // delivered here.
                if (!isTouchOnExitButton(event)) return false
                // Example: width 200, touch at local x 120, view x 300 and raw x 400 give centerX
                // 20 and touchOffsetX -80, so a move to raw x 500 sets the margin to 420.
                val centerX = (event.x - measuredWidth / 2)
                val centerY = (event.y - measuredHeight / 2)
                touchOffsetX = (x - event.rawX) + centerX
                touchOffsetY = (y - event.rawY) + centerY
                // A long enough press turns into dragging
                dragJob = this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    delay(100L)
                    startDragging(this@DraggableExitButton)
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if(!isDragging) {
                    // Before dragging starts, sliding off the button cancels the pending drag job;
                    // the event is still consumed.
                    if(! isTouchOnExitButton(event)) {
                        dragJob?.cancel()
                    }
                    return true
                }
                val rawX = event.rawX
                val rawY = event.rawY
                val layoutParams = layoutParams as MarginLayoutParams
                // With parent top 0 and measured height 200, newY is kept between -100 and bottom
                // minus 100; x is limited the same way using the width.
                var newY = (rawY + touchOffsetY).toInt()
                val parent = parent as? View
                // Without a View parent there are no bounds, and the move changes nothing.
                val parentRect = parent?.let { Rect(it.left, it.top, it.right, it.bottom) }
                parentRect?.run {
                    if (newY < top - measuredHeight / 2) {
                        newY = top - measuredHeight / 2
                    }
                    if (newY > bottom - measuredHeight / 2) {
                        newY = bottom - measuredHeight / 2
                    }
                    var newX = (rawX + touchOffsetX).toInt()
                    if (newX < left - measuredWidth / 2) {
                        newX = left - measuredWidth / 2
                    }
                    if (newX > right - measuredWidth / 2) {
                        newX = right - measuredWidth / 2
                    }
                    layoutParams.topMargin = newY
                    // In RTL the horizontal value becomes the end margin instead of the start
                    // margin.
                    if(isRtl()) {
                        layoutParams.setMarginEnd(newX)
                    } else {
                        layoutParams.setMarginStart(newX)
                    }
                    setLayoutParams(layoutParams)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A release is a click only if dragging never began and the finger is still over
                // the button; otherwise false is returned.
                val result = when(!isDragging && isTouchOnExitButton(event)) {
                    true -> {
                        super.performClick()
                        true
                    }
                    false -> {
                        false
                    }
                }
                // Cancels a drag job that has not fired yet, so a quick tap does not start
                // dragging after release.
                dragJob?.cancel()
                stopDragging()
                return result
            }
            MotionEvent.ACTION_CANCEL -> {
                dragJob?.cancel()
                stopDragging()
                return false
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * Inclusive check of the event's local coordinates against the exit button's position and
     * measured size.
     */
    private fun isTouchOnExitButton(event: MotionEvent): Boolean {
        return event.x >= exitButton.x &&
                event.x <= exitButton.x + exitButton.measuredWidth &&
                event.y >= exitButton.y &&
                event.y <= exitButton.y + exitButton.measuredHeight
    }

    /**
     * A null coordinate falls back to the current top or left. The position is saved before the
     * parent check, so it is stored even when the parent is not a ConstraintLayout and nothing
     * moves.
     */
    private fun moveTo(x: Int?, y: Int?) {
        val newY = y ?: this.top
        val newX = x ?: this.left
        storedPosition = Point2(newX, newY)
        val set = ConstraintSet()
        val layout = parent as? ConstraintLayout ?: return
        set.clone(layout)
        val button = this
        // With BOTTOM cleared, the top margin alone fixes the vertical position.
        set.connect(button.id, TOP, PARENT_ID, TOP, newY)
        set.clear(button.id, BOTTOM)
        // The horizontal anchor follows layout direction, END in RTL and START otherwise, and the
        // other side is cleared.
        when(isRtl()) {
            true -> {
                set.connect(button.id, END, PARENT_ID, END, newX)
                set.clear(button.id, START)
            }
            false -> {
                set.connect(button.id, START, PARENT_ID, START, newX)
                set.clear(button.id, END)
            }
        }
        val transition = AutoTransition()
        transition.setDuration(100L)
        transition.setInterpolator(OvershootInterpolator(1f))
        // Must come before applyTo so the constraint change animates over 100 ms with a slight
        // overshoot.
        TransitionManager.beginDelayedTransition(layout, transition)
        set.applyTo(layout)
    }

    /**
     * Each bound is the parent edge shifted by half this view's size, back by half the exit
     * button's size, and in by screenEdgeMargin: parent top 0, view height 200, button height 80
     * and margin 16 give a topBound of -44.
     */
    private fun snapToBounds(button: DraggableExitButton) {
        val parentRect = when (val parent = parent) {
            is View -> Rect(parent.left, parent.top, parent.right, parent.bottom)
            else -> null
        }
        var newY = y.toInt()
        parentRect?.apply {
            val topBound = top - button.measuredHeight / 2 + exitButton.measuredHeight / 2 + screenEdgeMargin
            if (newY < topBound) {
                newY = topBound
            }
            val bottomBound = bottom - button.measuredHeight / 2 - exitButton.measuredHeight / 2 - screenEdgeMargin
            if (newY > bottomBound) {
                newY = bottomBound
            }
            var newX = button.x.toInt()
            val leftBound = left - button.measuredWidth / 2 + exitButton.measuredWidth / 2 + screenEdgeMargin
            if (newX < leftBound) {
                newX = leftBound
            }
            val rightBound =
                right - button.measuredWidth / 2 - exitButton.measuredWidth / 2 - screenEdgeMargin
            if (newX > rightBound) {
                newX = rightBound
            }
            button.moveTo(newX, newY)
        }
    }

    /**
     * This runs inside dragJob, so cancelling it only marks that coroutine cancelled; the calls
     * below have no suspension point and still run.
     */
    private fun startDragging(button: DraggableExitButton) {
        isDragging = true
        dragJob?.cancel()
        button.animateScale(button.exitButton, 1.25f, {
            setArrowsAnimating(this, true)
        })
        // Re-anchors the view at its current top and left, and saves that as the position.
        moveTo(null, null)
    }

    private fun stopDragging() {
        // Returns early when no drag happened, so a plain tap neither snaps nor resets the arrows.
        if (!isDragging) return
        isDragging = false
        // The arrows stop and snapping begins at the start of the 100 ms scale-down, not at its
        // end.
        animateScale(exitButton, 1f, { 
            setArrowsAnimating(this, false)
            snapToBounds(this)
        })
    }

    private fun animateScale(view: View, scale: Float, action: () -> Unit) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(100L).withStartAction { action() }.start()
    }

    private fun setArrowsAnimating(button: DraggableExitButton, animate: Boolean) {
        // Start and end arrows are mirrored in RTL, on both start and stop.
        binding.endArrow.rotationY = if (isRtl()) 180f else 0f
        binding.startArrow.rotationY = if (isRtl()) 180f else 0f
        when (animate) {
            false -> {
                // The animator is dropped as well as cancelled, so a later start builds a new one.
                arrowAnimator?.cancel()
                arrowAnimator = null
                binding.startArrow.clearAnimation()
                binding.endArrow.clearAnimation()
                binding.topArrow.clearAnimation()
                binding.bottomArrow.clearAnimation()
            }
            true -> {
                arrowAnimator?.cancel()
                // The offset runs from 20 dp to 0 and back every 300 ms, without end; start and
                // top arrows move by minus the offset, end and bottom by plus.
                val animator = ValueAnimator.ofFloat(dpToPx(20f).toFloat(), 0f)
                arrowAnimator = animator
                animator.addUpdateListener { animation ->
                    val offset = animation.animatedValue as Float
                    binding.startArrow.translationX = -offset
                    binding.endArrow.translationX = offset
                    binding.topArrow.translationY = -offset
                    binding.bottomArrow.translationY = offset
                }
                animator.setDuration(300L)
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
                animator.start()
            }
        }
        binding.startArrow.animateArrow(animate)
        binding.endArrow.animateArrow(animate)
        binding.topArrow.animateArrow(animate)
        binding.bottomArrow.animateArrow(animate)
    }

    // Fades an arrow in when shown and out when hidden
    fun View.animateArrow(show: Boolean) {
        // Alpha starts at the opposite end, so each call fades across the full range; the view is
        // made visible first and hidden only when a fade-out ends.
        alpha = if (show) 0f else 1f
        visibility = View.VISIBLE
        animate()
            .withStartAction { if (show) visibility = View.VISIBLE }
            .withEndAction { if (!show) visibility = View.INVISIBLE }
            .alpha(if (show) 1f else 0f)
            .setDuration(100L)
            .start()
    }

}
