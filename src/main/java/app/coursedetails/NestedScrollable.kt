package app.coursedetails

/**
 * Contract for children whose scroll offset the host fragment tracks and adjusts.
 */
internal interface NestedScrollable {
    fun nestedScrollTo(position: Int)
    fun setOnNestedScrollListener(listener: (Int) -> Unit)
    fun resetNestedScroll()
    fun getNestedScrollOffset(): Int
    fun notifyOnNestedScrollChanged(listener: (NestedScrollable) -> Unit)
    fun setScrollableHeight(height: Int)
    fun setOnNestedScrollChangedFromTop(offset: Int)
}
