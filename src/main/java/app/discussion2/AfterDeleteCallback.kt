/*
 * Stores a Boolean result as the list's after-delete flag while the view model lives; other types
 * are ignored.
 */
package app.discussion2

import java.lang.ref.WeakReference

class AfterDeleteCallback(private val discussionRef: WeakReference<DiscussionListViewModel>) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (result is Boolean) discussionRef.get()?.state?.isAfterDelete = result
    }
}
