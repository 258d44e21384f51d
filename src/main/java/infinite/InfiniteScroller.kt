package infinite

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of [adapter]'s list ([loadMore]) when the list's end shows, once for each
 * item count: a page that brings no item, or a count set to the list's after its last page, asks
 * for no more until a reset.
 */
class InfiniteScroller(private val adapter: InfiniteAdapter<*>, private val loadMore: () -> Unit) :
    RecyclerView.OnScrollListener() {

    /** The item count when the last page was asked for; -1 once reset. */
    var previousItemCount = -1

    fun adapter(): InfiniteAdapter<*> = adapter

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastShown = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (!adapter.isLoading() && adapter.itemCount != previousItemCount && lastShown >= adapter.itemCount - 1) {
            previousItemCount = adapter.itemCount
            adapter.setLoading(true)
            loadMore()
        }
    }
}
