/*
 * Turns each retry request into a forced refresh that resets the list, keeps the sort mode and
 * clears flashId.
 */
package app.discussion2

class ResetHandler(private val that: DiscussionListFragment): Function1<Any?, DiscussionListViewModel.RefreshParams> {

        override operator fun invoke(it: Any?): DiscussionListViewModel.RefreshParams {
            return that.updateRefreshParams(forceRefresh = true, resetList = true)
        }
    }
