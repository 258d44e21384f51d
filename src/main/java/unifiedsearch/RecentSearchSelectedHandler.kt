/*
 * When a recent search is picked, writes its term into the fragment's search bar.
 */
package unifiedsearch

import app.items.ListItem

class RecentSearchSelectedHandler(
    private val fragment: UnifiedSearchFragment
) : (ListItem.RecentSearchItem) -> Unit {
    override fun invoke(it: ListItem.RecentSearchItem) {
        fragment.binding.searchBar.setText(it.searchTerm)
    }
}
