/*
 * Computes the diff on Dispatchers.Default with move detection, then replaces the adapter's
 * sessions and dispatches the updates.
 */
package app.ilt

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateSessionsContinuation(
    private val adapter: IltSessionsAdapter,
    private val sessions: List<SessionItemModel>,
    private val diffCallback: DiffUtil.Callback,
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.Default) { DiffUtil.calculateDiff(diffCallback, true) }

        // Swapped before dispatch so rebinds triggered by the updates read the new list.
        adapter.sessions.clear()
        adapter.sessions.addAll(sessions)

        result.dispatchUpdatesTo(adapter)
    }
}
