package app.discussion2

import app.course.model2.TreeItem
import app.discussion3.DiscussionItem
import app.discussion4.CreatedAtComparator
import app.discussion4.IdComparator
import app.discussion4.RepliesComparator
import filebrowser.SortMode
import io.reactivex.rxjava3.functions.Function

/** Turns the use case's topics into list items. */
object EXAM_TO_DISCUSSION_ITEMS : Function<List<TreeItem>, List<DiscussionItem>> {
    override fun apply(topics: List<TreeItem>): List<DiscussionItem> = topics.map { DiscussionItem(it) }
}

/**
 * Orders the loaded items by the sort of the refresh request: newest topics, most replies ever, or
 * latest activity; equal items keep the newest topic first.
 */
class CombineRequestValuesForDiscussionsAction(
    private val refreshParams: DiscussionListViewModel.RefreshParams
) : Function<List<DiscussionItem>, List<DiscussionItem>> {
    override fun apply(items: List<DiscussionItem>): List<DiscussionItem> {
        val order: Comparator<DiscussionItem> = when (refreshParams.sort) {
            SortMode.Recent -> CreatedAtComparator<DiscussionItem>()
            SortMode.MostActiveEver -> RepliesComparator<DiscussionItem>()
            SortMode.MostRecentlyActive -> compareByDescending { it.replyCount }
        }
        return items.sortedWith(order.thenComparing(IdComparator<DiscussionItem>()))
    }
}
