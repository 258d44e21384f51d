/*
 * On a reload, resets the owner's infinite scroller: the previous item count becomes -1, and the
 * adapter goes back to page 1 with no items and redraws. The reset is then logged and loading is
 * switched off, and the command's own items are never read.
 */
package app.recipients.query

import infinite.InfiniteAdapter
import kotlin.jvm.internal.Lambda

class ResetScrollerHandler(val owner: DomainUsersFragment) :
    Lambda<Unit>(1), Function1<InfiniteAdapter.UpdateCommand.Reload, Unit> {

    override fun invoke(command: InfiniteAdapter.UpdateCommand.Reload) {
        val infiniteScroller = owner.infiniteScroller
        infiniteScroller.previousItemCount = -1
        val adapter = infiniteScroller.adapter()
        adapter.page = 1
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        adapter.logger().logValue("InfiniteAdapter -> RESET", null)
        infiniteScroller.adapter().setLoading(false)
    }
}
