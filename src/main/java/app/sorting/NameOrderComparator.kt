/*
 * Sorts discussion items by name, ascending, through compareValues on each item's name.
 */
package app.sorting

import discussion.DiscussionItem

internal class NameOrderComparator : Comparator<DiscussionItem> {
    override fun compare(o1: DiscussionItem, o2: DiscussionItem): Int {
        return compareValues(o1.name, o2.name)
    }
}
