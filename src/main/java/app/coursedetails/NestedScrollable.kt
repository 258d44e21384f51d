package app.coursedetails

/**
 * Contract for children whose scroll offset the host fragment tracks and adjusts.
 */
interface NestedScrollable {
    fun nestedScrollTo(position: Int)
    fun setOnNestedScrollListener(listener: (Int) -> Unit)
    fun resetNestedScroll()
    fun getNestedScrollOffset(): Int
    fun notifyOnNestedScrollChanged(listener: (NestedScrollable) -> Unit)
    fun setScrollableHeight(height: Int)
    fun setOnNestedScrollChangedFromTop(offset: Int)

    /** Calls [action] with each scrollable this one holds: a tab is a single scrollable. */
    fun forEachScrollable(action: (NestedScrollable) -> Unit) = action(this)

    /** setOnNestedScrollListener under the name the tab pager calls. */
    fun addScrollListener(listener: (Int) -> Unit) = setOnNestedScrollListener(listener)

    /** Scrolls back to the top (a reselected tab). */
    fun scrollToTop() = nestedScrollTo(0)
}
