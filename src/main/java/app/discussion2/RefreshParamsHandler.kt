/*
 * Copies each request's flashId onto the adapter, so requests without one set it to null.
 */
package app.discussion2

class RefreshParamsHandler(val that: DiscussionListFragment): Function1<Any?, Unit> {
    override operator fun invoke(b: Any?) {
        val params = b as DiscussionListViewModel.RefreshParams
            that.getAdapter().flashedTopicId = params.flashId
        }
    }
