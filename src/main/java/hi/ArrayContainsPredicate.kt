package hi

/**
 * Predicate checking whether the [IndexedValue.index] of the given entry is contained in the [values] array.
 */
class ArrayContainsPredicate(private val values: IntArray) : (IndexedValue<*>) -> Boolean {
    /**
     * Linear scan of values on every call; an empty array matches nothing.
     */
    override fun invoke(entry: IndexedValue<*>) = values.contains(entry.index)
}
