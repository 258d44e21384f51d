package app.discussion2

/**
 * After a deletion, force a network refresh and reset the list, keeping the current sort.
 */
class ReloadHandler(private val that: DiscussionListFragment): Function1<Any?, Any?> {
        override operator fun invoke(it: Any?): Any? {
            return that.updateRefreshParams(true, true)
        }
    }
