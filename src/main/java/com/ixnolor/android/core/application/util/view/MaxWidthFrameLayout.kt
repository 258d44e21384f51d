/*
 * Caps a frame layout's measured width at an optional maximum, taken from the max_width attribute
 * or set through the maxWidth property. When the offered width is larger than the cap, measurement
 * uses exactly the cap; otherwise the parent's spec passes through unchanged.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixnolor.android.application.R

class MaxWidthFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Equal values are ignored; any change requests a new layout.
     */
    var maxWidth : Int? = null
    set(v) {
        field == v && return
        field = v
        requestLayout()
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs,
            R.styleable.MaxWidthFrameLayout, 0, 0)
        // A missing attribute throws inside runCatching and yields null, which leaves the width
        // uncapped.
        val value = attributes.runCatching {
            when(hasValue(R.styleable.MaxWidthFrameLayout_max_width)) {
                true -> getDimensionPixelSize(R.styleable.MaxWidthFrameLayout_max_width,
                    0)
                false -> throw IllegalArgumentException("Attribute not defined in set.")
            }
        }.getOrNull()
        try {
            maxWidth = value
        } finally {
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a cap of 600 turns an offered 1080 into EXACTLY 600, while an offered 400 keeps
        // the original spec, mode included.
        val finalWidthMeasureSpec = maxWidth?.takeIf { max ->
            MeasureSpec.getSize(widthMeasureSpec) > max
        }?.let {
            MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY)
        } ?: widthMeasureSpec

        super.onMeasure(finalWidthMeasureSpec, heightMeasureSpec)
    }

}
