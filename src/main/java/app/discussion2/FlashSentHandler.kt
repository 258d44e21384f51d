package app.discussion2

/**
 * Forces a refresh and reloads the list (the created topic is not in the loaded one) and carries
 * the created topic id.
 */
class FlashSentHandler(private val that: DiscussionListFragment): Function1<Any?, DiscussionListViewModel.RefreshParams> {
        override operator fun invoke(it: Any?): DiscussionListViewModel.RefreshParams {
            return that.updateRefreshParams(true, true, flashId = it as Int?)
        }
    }
