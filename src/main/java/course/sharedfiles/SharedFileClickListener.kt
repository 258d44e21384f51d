package course.sharedfiles

import android.view.View
import app.files.SharedFileItem
import course.sharedfiles.SharedFilesViewModel.SharedFileAndIndex

/** Emits the tapped file with the position it was bound at on the adapter's item clicks. */
internal class SharedFileClickListener(
    private val adapter: SharedFilesAdapter,
    private val sharedFile: SharedFileItem,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemClicks.emit(SharedFileAndIndex(sharedFile, position))
    }
}
