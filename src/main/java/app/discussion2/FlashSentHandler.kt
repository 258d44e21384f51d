package app.discussion2

/**
 * Forces a refresh without resetting the list and carries the created topic id.
 */
class FlashSentHandler(private val that: DiscussionListFragment): Function1<Any?, DiscussionListViewModel.RefreshParams> {
        override operator fun invoke(it: Any?): DiscussionListViewModel.RefreshParams {
            return that.updateRefreshParams(true, false, flashId = it as Int?)
        }
    }
