/*
 * Orders discussion items so that higher unread counts come first, by swapping the compareValues
 * operands.
 */
package app.discussion4

import app.discussion3.DiscussionItem
import java.util.Comparator

class RepliesComparator<T> : Comparator<DiscussionItem> {
    override fun compare(o1: DiscussionItem, o2: DiscussionItem): Int =
        compareValues(o2.unreadCount, o1.unreadCount)
}
