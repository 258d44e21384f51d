/*
 * Sorts discussion items by date, descending; the arguments are swapped so that later dates come
 * first.
 */
package app.sorting

import discussion.DiscussionItem

internal class DateOrderComparator : Comparator<DiscussionItem> {
    override fun compare(o1: DiscussionItem, o2: DiscussionItem): Int {
        return compareValues(o2.date, o1.date)
    }
}
