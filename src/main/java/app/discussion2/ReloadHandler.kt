/*
 * Turns each deleted-topic signal into a forced refresh that resets the list and clears flashId.
 */
package app.discussion2

class ReloadHandler(private val that: DiscussionListFragment): Function1<Any?, DiscussionListViewModel.RefreshParams> {
        override operator fun invoke(it: Any?): DiscussionListViewModel.RefreshParams {
            return that.updateRefreshParams(true, true)
        }
    }
