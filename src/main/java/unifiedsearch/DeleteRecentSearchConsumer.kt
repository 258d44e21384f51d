/*
 * Accepts a DeleteRecentSearch value and discards it, so invoking it does nothing.
 */
package unifiedsearch

object DeleteRecentSearchConsumer : (UnifiedSearchViewModel.DeleteRecentSearch) -> Unit {
    override fun invoke(value: UnifiedSearchViewModel.DeleteRecentSearch) {
    }
}
