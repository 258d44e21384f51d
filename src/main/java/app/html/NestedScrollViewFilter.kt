/*
 * A predicate that returns true only for NestedScrollView instances; null gives false.
 */
package app.html

import androidx.core.widget.NestedScrollView

object NestedScrollViewFilter : (Any?) -> Boolean {
    override fun invoke(view: Any?): Boolean {
        return view is NestedScrollView
    }
}
