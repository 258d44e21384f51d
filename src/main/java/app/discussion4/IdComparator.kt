/*
 * Orders discussion items by descending discussionId by swapping the compareValues operands.
 */
package app.discussion4

import app.discussion3.DiscussionItem
import java.util.Comparator

class IdComparator<T> : Comparator<DiscussionItem> {
    override fun compare(o1: DiscussionItem, o2: DiscussionItem): Int =
        compareValues(o2.discussionId, o1.discussionId)
}
