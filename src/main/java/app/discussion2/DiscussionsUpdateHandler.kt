/*
 * Replaces the adapter's whole item list with each loaded list and rebinds every row, scrolling to
 * the top only while createdTopicId is above 0.
 */
package app.discussion2

internal class DiscussionsUpdateHandler internal constructor(private val that: DiscussionListFragment) : Function1<Any?, Unit> {
    override operator fun invoke(discussions: Any?) {
        @Suppress("UNCHECKED_CAST")
        val input = discussions as List<Nothing>
        val flashId: Int = that.viewModel.state.createdTopicId ?: -1
        val adapter = that.getAdapter()
        adapter.items = input
        adapter.notifyDataSetChanged()
        if (flashId > 0) that.scrollListToTop()
    }
}
