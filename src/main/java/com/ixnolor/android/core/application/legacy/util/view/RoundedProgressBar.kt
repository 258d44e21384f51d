package com.ixnolor.android.core.application.legacy.util.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ProgressBar

/**
 * Horizontal progress bar out of 100, clipped to a shape with fully rounded ends.
 */
class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = false
        max = 100
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        clipToOutline = true
    }

    /** Shows [value], moving the bar there gradually when [animate] is set. */
    fun updateProgress(value: Int, animate: Boolean) = setProgress(value, animate)
}
