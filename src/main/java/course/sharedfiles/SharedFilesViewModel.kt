/*
 * Holds the shared-files screen's state: the cached file list, a course id that is -1 until set,
 * and a first-load flag. It also holds the logger, the repository and the router that the loader
 * and the click handler use.
 */
package course.sharedfiles

import ui.bindings.TaskViewModel
import app.auth.UnitRepository
import app.files.SharedFileItem
import app.util2.LogSink
import app.router.Router
import app.html.FlagHolder

class SharedFilesViewModel(
    var log: LogSink,
    var useCase: UnitRepository,
    val router: Router
) : TaskViewModel() {

    data class State(
        var courseId: Int = -1,
        var isFirstLoad: Boolean = true
    )

    data class SharedFileAndIndex(
        val sharedFile: SharedFileItem,
        val index: Int
    )

    internal data class RefreshParams(
        var reload: Boolean,
        var triggeredByUser: Boolean
    ) : FlagHolder(reload, triggeredByUser)

    /**
     * Replaced by the loader on each successful reload; the click handler indexes into this list.
     */
    var sharedFiles: List<SharedFileItem> = emptyList()
    val state = State()
}
