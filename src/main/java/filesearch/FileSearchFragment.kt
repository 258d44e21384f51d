/*
 * Fills the files tab of the unified search screen: the shared files become the list's rows and
 * the file loading flag drives the refresh spinner.
 */
package filesearch

import app.items.ListItem
import unifiedsearch.SearchTabFragment
import unifiedsearch.UnifiedSearchViewModel
import unifiedsearch.observe

/** The files tab of the unified search screen. */
class FileSearchFragment : SearchTabFragment() {
    override fun bindResults(output: UnifiedSearchViewModel.Output) {
        // Each emission replaces the adapter's whole list, with every file wrapped in a
        // SharedFileItem.
        disposables.add(output.files.observe { files -> adapter.items = files.map { ListItem.SharedFileItem(it) } })
        disposables.add(output.loadingFiles.observe { swipeRefreshLayout.isRefreshing = it })
    }
}
