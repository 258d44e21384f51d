package coursedetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coursedetails.NestedScrollable
import ui.bindings.BaseFragment

/**
 * A tab of the course details screen (units, completion rules, shared files): a list that the
 * user refreshes by pulling it down, and whose scroll offset the course details screen follows.
 */
abstract class AbstractCourseFragment(layoutRes: Int) : BaseFragment(layoutRes), NestedScrollable {

    abstract val recyclerView: RecyclerView

    abstract val swipeRefreshLayout: SwipeRefreshLayout

    /** Called with the tab once its view is set up; the course details screen sets it. */
    var onViewCreatedListener: ((Fragment) -> Unit)? = null

    private var scrollListener: ((Int) -> Unit)? = null
    private var scrollChangedListener: ((NestedScrollable) -> Unit)? = null

    /** How many items the tab loads at a time; null when it loads all. */
    open fun getPagingLimit(): Int? = null

    /** Called once the tab's view and the host's views are both laid out. */
    open fun onPostViewCreated(view: View, rootView: View?) {}

    /** The tab's back handling; by default the screen goes back. */
    open fun handleBackPressed(): Boolean = handleBackPress()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list reports its offset from the top after each scroll.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollListener?.invoke(getNestedScrollOffset())
                scrollChangedListener?.invoke(this@AbstractCourseFragment)
            }
        })
    }

    override fun nestedScrollTo(position: Int) {
        if (view == null) return
        recyclerView.scrollBy(0, position - getNestedScrollOffset())
    }

    override fun setOnNestedScrollListener(listener: (Int) -> Unit) {
        scrollListener = listener
    }

    override fun resetNestedScroll() {
        if (view == null) return
        recyclerView.scrollToPosition(0)
    }

    override fun getNestedScrollOffset(): Int = if (view == null) 0 else recyclerView.computeVerticalScrollOffset()

    override fun notifyOnNestedScrollChanged(listener: (NestedScrollable) -> Unit) {
        scrollChangedListener = listener
    }

    /** The list is at least as tall as the space the host gives the tab. */
    override fun setScrollableHeight(height: Int) {
        if (view == null) return
        recyclerView.minimumHeight = height
    }

    /** Scrolls the list to [offset] from the top, as the host's header collapses. */
    override fun setOnNestedScrollChangedFromTop(offset: Int) = nestedScrollTo(offset)
}
