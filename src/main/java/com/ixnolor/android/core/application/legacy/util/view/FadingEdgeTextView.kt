package com.ixnolor.android.core.application.legacy.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose text fades out at the bottom edge when it is cut off, instead of ending
 * abruptly.
 */
class FadingEdgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    // Only the bottom edge fades; the start of the text is always shown in full.
    override fun getTopFadingEdgeStrength(): Float = 0f
}
