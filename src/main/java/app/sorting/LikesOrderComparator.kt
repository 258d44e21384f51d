/*
 * Sorts discussion items by likes, descending; the arguments are swapped so that the most liked
 * come first.
 */
package app.sorting

import discussion.DiscussionItem

internal class LikesOrderComparator : Comparator<DiscussionItem> {
    override fun compare(o1: DiscussionItem, o2: DiscussionItem): Int {
        return compareValues(o2.likes, o1.likes)
    }
}
