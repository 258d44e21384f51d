/*
 * A transparent surface that shades the part of its width up to a playback position and reports
 * where a tap is released. Setting positionPercent redraws at once, and surface creation or resize
 * redraws as well. A release inside the view's width is passed to onSeekListener as a fraction of
 * the width.
 */
package com.ixnolor.android.core.application.util.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.content.ContextCompat
import com.ixnolor.android.application.R

class SeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SurfaceView(
    context,
    attrs,
    0
), SurfaceHolder.Callback {

    var onSeekListener: ((Float) -> Unit)? = null

    /**
     * Expected as a fraction of the width, where 0.5 shades the left half.
     */
    var positionPercent = 0f
        set(value) {
            field = value

            redraw()
        }

    var positionOverlayColor: Int = ContextCompat.getColor(
        context,
        R.color.waveform_view_position_overlay
    )
        set(value) {
            field = value

            // A new Paint is built so later redraws pick up the colour.
            overlayPaint = Paint().apply {
                isAntiAlias = true
                color = value
                style = Paint.Style.FILL
            }
        }

    private var overlayPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = positionOverlayColor
        style = Paint.Style.FILL
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        redraw()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        redraw()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    init {
        holder.addCallback(this)

        // The translucent format and the transparent background let views behind the surface show
        // through the unshaded part.
        holder.setFormat(PixelFormat.TRANSLUCENT)

        setBackgroundColor(Color.TRANSPARENT)

        isClickable = true

        isFocusable = true
    }

    // Paints the part up to the current position; nothing is drawn until a seek listener is set
    fun redraw() {
        onSeekListener ?: return

        // lockCanvas gives null when the surface is not ready, and then the frame is skipped.
        val canvas = holder.lockCanvas() ?: return

        // Width 400 with position 0.25 gives a shaded rectangle from x 0 to 100.
        val left = canvas.width * positionPercent

        // Clears the previous frame so a smaller position does not leave old shading behind.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        canvas.drawRect(
            RectF(
                0f,
                0f,
                left,

                canvas.height.toFloat()
            ),

            overlayPaint
        )

        holder.unlockCanvasAndPost(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)

        // Only the release of a touch triggers a seek, and only when a listener is set.
        if (event.actionMasked != MotionEvent.ACTION_UP ||
            onSeekListener == null
        ) return super.onTouchEvent(event)

        // A release at x 100 on a 400-wide view gives 0.25. A release at x 0 or beyond the right
        // edge falls outside the accepted range and is ignored.
        val percent = event.x / width

        when {
            percent > 0 && percent <= 1 -> onSeekListener?.invoke(percent)
        }
        return super.onTouchEvent(event)
    }
}
