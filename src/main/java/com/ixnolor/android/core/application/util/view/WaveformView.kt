package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

/**
 * Draws amplitudes as vertical bars centred on the middle line, one bar per amplitude, spread over
 * the width.
 */
class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var amplitudes: List<Int> = emptyList()

    var waveColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    /**
     * When set, bars are scaled against the largest amplitude a recording can have instead of the
     * largest one shown, so the bars of a running recording keep their size as new ones arrive.
     */
    var useConstantMax: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    fun setAmplitudes(amplitudes: List<Int>) {
        this.amplitudes = amplitudes
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (amplitudes.isEmpty()) return
        val maxAmplitude = if (useConstantMax) MAX_RECORDED_AMPLITUDE else max(amplitudes.maxOrNull() ?: 0, 1)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val barSlot = contentWidth / amplitudes.size
        // Each bar takes half of its slot, so the gaps are as wide as the bars.
        val barWidth = max(barSlot / 2f, 1f)
        val centerY = paddingTop + contentHeight / 2f
        amplitudes.forEachIndexed { index, amplitude ->
            val barHeight = max(contentHeight * amplitude.coerceIn(0, maxAmplitude) / maxAmplitude, barWidth)
            val left = paddingLeft + index * barSlot + (barSlot - barWidth) / 2f
            canvas.drawRect(left, centerY - barHeight / 2f, left + barWidth, centerY + barHeight / 2f, paint)
        }
    }

    private companion object {
        /** MediaRecorder.getMaxAmplitude returns at most this value (the 16-bit sample maximum). */
        const val MAX_RECORDED_AMPLITUDE = 32767
    }
}
