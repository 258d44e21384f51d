package hi

import de.IndexedEntry

/**
 * Predicate checking whether the [IndexedEntry.index] of the given entry is contained in the [values] array.
 */
class ArrayContainsPredicate(private val values: IntArray) : (IndexedEntry) -> Boolean {
    /**
     * Linear scan of values on every call; an empty array matches nothing.
     */
    override fun invoke(entry: IndexedEntry) = values.contains(entry.index)
}
