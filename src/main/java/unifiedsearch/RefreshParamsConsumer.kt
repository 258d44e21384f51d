/*
 * Accepts a RefreshParams value and discards it, so invoking it does nothing.
 */
package unifiedsearch

object RefreshParamsConsumer : (UnifiedSearchViewModel.RefreshParams) -> Unit {
    override fun invoke(refreshParams: UnifiedSearchViewModel.RefreshParams) {
    }
}
