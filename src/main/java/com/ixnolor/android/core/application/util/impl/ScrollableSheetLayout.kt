/*
 * A LinearLayout for a sheet that caps its own height to leave room for a close button, and that
 * decides whether a drag belongs to the sheet or to its inner NestedScrollView. dispatchTouchEvent
 * records whether the finger has moved past the touch slop. onInterceptTouchEvent then takes over
 * a moved gesture when the scroll view can scroll nowhere. onTouchEvent passes the sheet's events
 * to the registered listener. When a child calls requestDisallowInterceptTouchEvent, interception
 * stays off until the current moved gesture ends.
 */
package com.ixnolor.android.core.application.util.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.ixnolor.android.application.R

class ScrollableSheetLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    private val closeButtonSize: Float = context.resources.getDimension(R.dimen.button_close_sheet)
    var closeButtonMargin: Float = context.resources.getDimension(R.dimen.button_close_sheet_margin)

    var forceFullHeight = false
    var forceDisallowTouchEventsInterception = false
    var freezeLayout: Boolean = false
    var closeButtonEnabled = true

    private val scrollViewLazy = lazy { findViewById<NestedScrollView>(R.id.scroll_view) }
    private var sheetTouchListener: (event: MotionEvent) -> Unit = {}

    private var touchMoved = false
    private var touchDownY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        .toFloat()
    private var interceptAllowed = true
    private var sheetIsTouchTarget = false

    val scrollView: NestedScrollView?
        get() = scrollViewLazy.value

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The button case subtracts the button and a margin on each side. For example, with a 1000
        // px parent, a 48 px button and a 16 px margin, this gives 1000 - 48 - 32 = 920 px;
        // without the button it gives 984 px.
        val maxHeight = if (closeButtonEnabled) {
            MeasureSpec.getSize(heightMeasureSpec) - closeButtonSize - 2 * closeButtonMargin
        } else {
            MeasureSpec.getSize(heightMeasureSpec) - closeButtonMargin
        }
        // EXACTLY makes the sheet fill the capped height. AT_MOST lets it wrap shorter content.
        val measureMode = if (forceFullHeight) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
        val fitToParentMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight.toInt(), measureMode)

        super.onMeasure(widthMeasureSpec, fitToParentMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A full-height sheet never intercepts, so every gesture reaches its children.
        if(forceFullHeight || forceDisallowTouchEventsInterception)
            return false
        else if(touchMoved && interceptAllowed) {
            // Take over a drag gesture when the scroll view cannot scroll in any direction
            val scrollView = scrollView
            // A missing scroll view makes every check here pass, because each `!= true` holds for
            // null, so the sheet intercepts the drag.
            if(scrollView?.canScrollHorizontally(-1) != true && scrollView?.canScrollHorizontally(1) != true && scrollView?.canScrollVertically(-1) != true && scrollView?.canScrollVertically(1) != true) {
                sheetIsTouchTarget = true
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rawY is in screen coordinates, so the measured movement is not thrown off when
                // the sheet itself moves under the finger.
                touchDownY = ev.rawY
                touchMoved = false
                sheetIsTouchTarget = false
            }
            MotionEvent.ACTION_MOVE -> {
                if(!touchMoved) {
                    val y = ev.rawY
                    // For example, with a slop of 24 px, a move from rawY 500 to 520 does not
                    // count, but a move to 530 marks the gesture as moved. After that, the check
                    // is skipped until the next down event.
                    if(kotlin.math.abs(touchDownY - y) > touchSlop)
                        touchMoved = true
                }
            }
            // This is the only place where interceptAllowed comes back after a child disallowed
            // it. If a child handled the drag, the end event is also sent to onTouchEvent so the
            // listener still sees the gesture finish.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchMoved) {
                    touchMoved = false
                    interceptAllowed = true
                    if (!sheetIsTouchTarget)
                        onTouchEvent(ev)
                }
            }
        }
        // Normal dispatch always continues, so children get every event unless interception took
        // the gesture.
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This marks the sheet as the target, which stops the end-of-gesture event from being
        // delivered a second time in dispatchTouchEvent.
        sheetIsTouchTarget = true
        sheetTouchListener(event)
        return true
    }

    fun setOnSheetTouchListener(listener: (event: MotionEvent) -> Unit) {
        sheetTouchListener = listener
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // This mirrors the child's request so that onInterceptTouchEvent can honour it for the
        // rest of the gesture.
        interceptAllowed = !disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    /**
     * While freezeLayout is set, layout requests are dropped. SheetVisibilityHandler clears the
     * flag before it requests a layout.
     */
    override fun requestLayout() {
        if (!freezeLayout) {
            super.requestLayout()
        }
    }
}
