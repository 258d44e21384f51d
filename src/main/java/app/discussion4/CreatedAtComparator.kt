/*
 * Orders discussion items newest first by comparing timestamps with the operands swapped.
 */
package app.discussion4

import app.discussion3.DiscussionItem
import java.util.Comparator

class CreatedAtComparator<T> : Comparator<DiscussionItem> {
    override fun compare(o1: DiscussionItem, o2: DiscussionItem): Int = compareValues(o2.timestamp, o1.timestamp)
}
