/*
 * Stores an Int result as the list's topic id to flash while the view model lives; other types are
 * ignored.
 */
package app.discussion2

import java.lang.ref.WeakReference

class FlashIdCallback(private val discussionRef: WeakReference<DiscussionListViewModel>) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (result is Int) discussionRef.get()?.state?.discussionIdToFlash = result
    }
}
