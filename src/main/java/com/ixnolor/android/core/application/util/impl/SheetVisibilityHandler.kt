/*
 * Runs when a DefaultSheetView's visibility result arrives. On true, it unfreezes the sheet
 * layout, optionally animates only size changes, and forces a relayout. In every case it then
 * attaches the header and content and calls the show listener.
 */
package com.ixnolor.android.core.application.util.impl

import android.animation.LayoutTransition

class SheetVisibilityHandler(private val view: DefaultSheetView, private val animateLayout: Boolean): (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        // Any parameter other than a Boolean makes this cast throw.
        if(param1 as Boolean) {
            view.binding.scrollableSheetLayout.freezeLayout = false
            if (animateLayout) {
                view.binding.scrollContent.layoutTransition = LayoutTransition().apply {
                    disableTransitionType(LayoutTransition.APPEARING)
                    disableTransitionType(LayoutTransition.DISAPPEARING)
                    enableTransitionType(LayoutTransition.CHANGING)
                }
            }
            // freezeLayout was cleared first because ScrollableSheetLayout ignores requestLayout
            // while frozen. forceLayout marks the view dirty so the next pass re-measures it.
            view.binding.scrollableSheetLayout.forceLayout()
            view.binding.scrollableSheetLayout.requestLayout()
            view.binding.scrollableSheetLayout.invalidate()
        }

        view.header?.onAttach(view)
        view.content.onAttach(view)
        view.onShowListener?.invoke(view)
    }
}
