package app.discussion2

/**
 * Forces a refresh without resetting the list and carries the created topic id.
 */
class FlashSentHandler(private val that: DiscussionListFragment): Function1<Any?, Any?> {
        override operator fun invoke(it: Any?): Any? {
            return that.updateRefreshParams(true, false, flashId = it as Int?)
        }
    }
