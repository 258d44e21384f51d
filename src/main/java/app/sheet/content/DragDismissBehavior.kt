/*
 * Moves a bottom sheet through show, hide, drag and settle in response to touch events and
 * animations. onTouch moves the sheet on each ACTION_MOVE, stores the dragged fraction in progress
 * and calls applyScaleAndAlpha to shrink the sheet and overlay and fade the overlay. On release,
 * the stored progress chooses between dismissal and animateSettle, which onShowStart also uses.
 * The close, open and slide listeners are each given this instance. onAnimationEnd puts scale,
 * translation and overlay alpha back after a transition.
 */
package app.sheet.content

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.ui.common.BottomSheet
import com.ixnolor.android.application.R
import kotlin.math.log10

/**
 * A sheet handling behavior that tracks how far the sheet view has been dragged down from its
 * resting position. When the user releases it, the sheet is dismissed if it was dragged past 25%
 * of its height, otherwise it settles back into place. Dragging past 80% dismisses it right away.
 *
 * With [useSpring] the settle uses a spring animation, and a temporary view with the sheet's
 * background is placed behind the sheet while it runs.
 */
class DragDismissBehavior(
    val maxOverlayOpacity: Float = 1.0f,
    val scaleEnabled: Boolean = true,
    val useSpring: Boolean = true
) : BottomSheet.SheetTouchListener {

    /**
     * Dragged-down fraction of the sheet height. It is set only on ACTION_MOVE and read on release
     * to choose between dismissing and settling.
     */
    var progress = 0f
    /**
     * Gap between the sheet's y and the finger's rawY, taken at the first move of a drag; it is
     * set to null on release or cancel so the next drag captures a new gap.
     */
    var dragStartOffset: Float? = null
    /**
     * Cleared once the 80% threshold triggers dismissal, after which every touch event returns at
     * once.
     */
    var dragEnabled = true

    override fun onHideStart(sheet: BottomSheet, overlayView: View, sheetView: View, onEnd: () -> Unit) {

        // Slides the sheet down by its own height over 200 ms.
        sheetView.animate()
            .translationY(sheetView.height.toFloat())
            .setUpdateListener(SheetCloseAnimationListener(this, sheet, overlayView, sheetView))
            .setDuration(200L)
            .withEndAction(onEnd)
            .start()
    }

    override fun onShowStart(sheet: BottomSheet, overlayView: View, sheetView: View, onEnd: () -> Unit) {
        // Starts hidden, with a transparent overlay and the sheet pushed down by its full height,
        // then settles to translation 0.
        overlayView.alpha = 0f
        sheet.overlayOpacity = 0f
        sheetView.translationY = sheetView.height.toFloat()
        sheet.isShowing = true

        animateSettle(sheet, overlayView, sheetView, onEnd)
    }

    override fun onTouch(sheet: BottomSheet, overlayView: View, sheetView: View, event: MotionEvent) {
        if (!dragEnabled) return

        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                when {
                    // A drag of 25% or more dismisses, a smaller positive drag settles back, and a
                    // zero drag does nothing; for example, 100 px on a 400 px sheet gives 0.25 and
                    // dismisses.
                    progress >= 0.25 -> sheet.tryDismiss()
                    progress > 0f -> animateSettle(sheet, overlayView, sheetView, {})
                }
                dragStartOffset = null
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture can only settle and never dismisses.
                if (progress > 0f) animateSettle(sheet, overlayView, sheetView, {})
                dragStartOffset = null
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragStartOffset == null) dragStartOffset = sheetView.y - event.rawY

                val dragStart = dragStartOffset ?: return
                // Subtracting top turns the finger position into a translation, so the sheet does
                // not jump to the finger. For example, with top and y both 500 and a first rawY of
                // 520, the offset is -20; at rawY 620, (-20 + 620) - 500 gives 100.
                val translateY = (dragStart + event.rawY) - sheetView.top

                // Dragging above the resting position is clamped to 0, so the sheet never moves up
                // by touch.
                sheetView.translationY = when {
                    translateY < 0f -> 0f
                    else -> translateY
                }

                applyScaleAndAlpha(sheet, overlayView, sheetView)
                progress = sheetView.translationY / sheetView.height
                // Passing 80% dismisses mid-drag without waiting for release.
                if (progress >= 0.80) {
                    dragEnabled = false
                    sheet.tryDismiss()
                }
            }
        }
    }

    /** Called when a sheet animation/transition ends. */
    override fun onAnimationEnd(sheet: BottomSheet, overlayView: View, sheetView: View) {
        /* Reset state in case there was a drag. */
        sheetView.scaleX = 1f
        sheetView.scaleY = 1f
        sheetView.translationY = 0f
        overlayView.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
    }

    fun animateSettle(sheet: BottomSheet, overlayView: View, sheetView: View, onEnd: () -> Unit) {
        if (useSpring) {
            // The ghost copies the sheet's background and position but starts GONE.
            val ghost = View(sheetView.context).apply {
                background = sheetView.background
                visibility = View.GONE
                y = sheetView.top.toFloat()
                x = sheetView.left.toFloat()
            }

            // The ghost is attached at index 1, with the sheet's size and horizontal margins, only
            // when the parent is a ViewGroup; that parent already holds the sheet, so index 1 is
            // in range.
            val parent = sheetView.parent as? ViewGroup
            if (parent != null) {
                val ghostParams = ViewGroup.MarginLayoutParams(sheetView.width, sheetView.height).apply {
                    marginStart = (sheetView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                    marginEnd = (sheetView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                }

                parent.addView(ghost, 1, ghostParams)
            }

            SpringAnimation(sheetView, DynamicAnimation.TRANSLATION_Y).apply {
                // Limits how far the sheet may overshoot above its resting position.
                setMinValue(-sheetView.context.resources.getDimension(R.dimen.button_close_sheet_margin))
                val slideListener = SheetSlideListener(ghost, this@DragDismissBehavior, sheet, overlayView, sheetView)
                // The end listener is given the animation itself so it can remove both listeners
                // once the spring ends.
                val endListener = SpringEndListener(
                    sheetView, ghost, onEnd, this, slideListener
                )
                addUpdateListener(slideListener)
                addEndListener(endListener)
                val spring = SpringForce()
                // A damping ratio below 1 gives an underdamped spring that overshoots before
                // resting; the min value above limits that overshoot.
                spring.stiffness = 600.0f
                spring.dampingRatio = 0.625f
                this.spring = spring
                // The spring starts from the current translationY, so after a drag it begins where
                // the finger left the sheet.
                animateToFinalPosition(0.0f)
            }
        } else {
            sheetView.animate()
                .translationY(0f)
                .setUpdateListener(SheetOpenAnimationListener(this, sheet, overlayView, sheetView))
                .withEndAction(onEnd)
                .setDuration(200L)
                .start()
        }
    }

    fun applyScaleAndAlpha(
        sheet: BottomSheet,
        overlayView: View,
        sheetView: View,
        ghostSheetView: View? = null,
        translation: Float? = null
    ) {
        // Here progress is the visible fraction: 1 at rest and 0 when fully down; for example, a
        // translation of 100 on a 400 px sheet gives 0.75.
        val progress = 1 - (translation ?: sheetView.translationY) / sheetView.height
        // log10 makes the scale shrink slowly at first: 0.75 gives log10 of about -0.125, which
        // over 4 is about -0.031, so the scale is about 0.969. Overshoot above rest gives progress
        // above 1, and the scale is clamped to 1.
        val scale = (log10(progress) / 4 + 1).coerceIn(
            0.1f, 1f
        )
        // A zero sheet height or a negative progress produces NaN, and such frames change nothing.
        if (scale.isNaN() || progress.isNaN()) return

        if (scaleEnabled) {
            sheetView.scaleX = scale
            sheetView.scaleY = scale
            overlayView.scaleX = scale
            overlayView.scaleY = scale
            // The ghost is scaled only on the spring path, the only path that creates one.
            if (useSpring) {
                ghostSheetView?.scaleX = scale
                ghostSheetView?.scaleY = scale
            }
        }
        // During overshoot, the overlay alpha is capped at 1, while the sheet's overlayOpacity is
        // capped at maxOverlayOpacity.
        overlayView.alpha = progress.coerceAtMost(1f)
        sheet.overlayOpacity = progress.coerceAtMost(maxOverlayOpacity)
    }

    /** Removes the temporary view and the spring's listeners once the spring has settled. */
    class SpringEndListener(
        private val sheetView: View,
        private val ghostView: View,
        private val onEnd: () -> Unit,
        private val animation: SpringAnimation,
        private val slideListener: DynamicAnimation.OnAnimationUpdateListener
    ) : DynamicAnimation.OnAnimationEndListener {
        /**
         * Runs whether the spring ends normally or is cancelled.
         */
        override fun onAnimationEnd(
            anim: DynamicAnimation<*>?,
            canceled: Boolean,
            value: Float,
            velocity: Float
        ) {
            (sheetView.parent as? ViewGroup)?.removeView(ghostView)
            // onEnd runs after the ghost is removed from the sheet's parent and before both
            // listeners are removed from the animation.
            onEnd()

            animation.removeUpdateListener(slideListener)
            animation.removeEndListener(this)
        }
    }
}
