package unifiedsearch

import kotlin.jvm.internal.Lambda

class SearchParamsHandler(private val fragment: UnifiedSearchFragment) : Lambda<Unit>(1), (UnifiedSearchViewModel.RefreshParams) -> Unit {
    override fun invoke(p1: UnifiedSearchViewModel.RefreshParams) {
        // Only a FORCE refresh passes true; any other value passes false.
        fragment.refreshResults(p1.refreshFromServer == RefreshFromServer.FORCE)
    }
}
