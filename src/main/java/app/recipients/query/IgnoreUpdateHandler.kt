/*
 * A no-op callback that ignores every InfiniteAdapter update command passed in.
 */
package app.recipients.query

import infinite.InfiniteAdapter
import kotlin.jvm.internal.Lambda

object IgnoreUpdateHandler : Lambda<Unit>(1), Function1<InfiniteAdapter.UpdateCommand, Unit> {

    override fun invoke(command: InfiniteAdapter.UpdateCommand) {
    }
}
