/*
 * Maps a reload command to the number of items it carries, so an empty reload gives 0.
 */
package app.recipients.query

import infinite.InfiniteAdapter
import kotlin.jvm.internal.Lambda

object ItemCountMapper : Lambda<Int>(1), Function1<InfiniteAdapter.UpdateCommand.Reload, Int> {

    override fun invoke(command: InfiniteAdapter.UpdateCommand.Reload): Int {
        return command.items.size
    }
}
