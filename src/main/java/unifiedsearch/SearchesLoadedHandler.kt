/*
 * Loads stored search terms into the recent queries adapter in their original order and refreshes
 * their visibility.
 */
package unifiedsearch

import app.items.ListItem
import kotlin.jvm.internal.Lambda

class SearchesLoadedHandler(private val fragment: UnifiedSearchFragment) : Lambda<Unit>(1), (List<String>) -> Unit {
    override fun invoke(p1: List<String>) {
        val adapter = fragment.recentQueriesAdapter
        val items = mutableListOf<ListItem.RecentSearchItem>()
        for (item in p1) {
            items.add(ListItem.RecentSearchItem(item))
        }
        // This flag is set before the visibility update below, which reads it. An empty list sets
        // it to false and clears the adapter.
        fragment.hasRecentSearches = items.isNotEmpty()
        adapter.queries = items
        adapter.notifyDataSetChanged()
        fragment.updateRecentSearchesVisibility()
    }
}
