/*
 * A NestedScrollView whose drag interception can be switched off. While interceptAllowed is false
 * it never intercepts, and its children receive every touch.
 */
package com.ixnolor.android.core.application.util.impl

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class SheetNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    var interceptAllowed = true

    override fun onInterceptTouchEvent(event: MotionEvent) = if(interceptAllowed) super.onInterceptTouchEvent(event) else false
}
