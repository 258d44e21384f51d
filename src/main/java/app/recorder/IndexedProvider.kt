package app.recorder

/**
 * A simple interface to get an item using its index.
 *
 * @param T The type of the generic item to fetch.
 */
interface IndexedProvider<T> {
    /**
     * Returns the item for the given index.
     *
     * @param index The index for which an item is required.
     *
     * @return The item at the given index.
     */
    fun itemAt(index: Int): T
}
