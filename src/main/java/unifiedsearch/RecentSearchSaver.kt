/*
 * Maps a submitted query to refresh parameters after asking the fragment to update the visibility
 * of recent searches.
 */
package unifiedsearch

import kotlin.jvm.internal.Lambda

class RecentSearchSaver(private val fragment: UnifiedSearchFragment) : Lambda<UnifiedSearchViewModel.RefreshParams>(1), (String) -> UnifiedSearchViewModel.RefreshParams {
    override fun invoke(p1: String): UnifiedSearchViewModel.RefreshParams {
        // This runs before the parameters are built, so visibility changes before any refresh
        // starts.
        fragment.updateRecentSearchesVisibility()
        // Every query sent here reloads from the server.
        return UnifiedSearchViewModel.RefreshParams(p1, RefreshFromServer.FORCE)
    }
}
