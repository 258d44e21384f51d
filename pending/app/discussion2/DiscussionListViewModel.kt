package app.discussion2

import app.auth.ExamRepository
import ui.bindings.TaskViewModel
import app.discussion3.DiscussionItem
import discussion5.DiscussionDetailFragment
import app.discussion.edit.DiscussionEditFragment
import filebrowser.SortMode
import filebrowser.ViewState
import app.html.FlagHolder
import app.router.Router
import app.rx.schedulers.SchedulerProvider
import app.util2.Logger2
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DiscussionListViewModel(
    crashLog: Logger2,
    val schedulers: SchedulerProvider,
    val router: Router,
    val settingsManager: ViewState,
    val useCase: ExamRepository
) : TaskViewModel() {

    //region =====================   State   =====================
    data class RefreshParams(
        var reload: Boolean = false,
        var triggeredByUser: Boolean = false,
        var sort: SortMode = SettingsManagerLocator().settingsManagerLazy.value.sortMode,
        var discussionIdToFlash: Int? = null,

        ) : FlagHolder(reload, triggeredByUser) {
        /**
         * Only a refresh the user started counts as enabled; a reload alone does not.
         */
        override val isEnabled: Boolean
            get() = triggeredByUser
    }

    data class State(
        var sortMenuOpen: Boolean = false,
        var refreshParams: RefreshParams = RefreshParams(),
        var isAfterDelete: Boolean = false,
        var discussionIdToFlash: Int? = null

    )

    /**
     * Each key joins this class name with one other screen's class name, so the two keys never
     * collide.
     */
    companion object {
        val discussionListKey = DiscussionListViewModel::class.toString() +
                DiscussionEditFragment::class.toString()

        val discussionsKey = DiscussionListViewModel::class.toString() +
                DiscussionDetailFragment::class.toString()
    }

    var loadCounter = 0
    val state = State()
    /**
     * Last loaded items; while this is empty, every load goes to the use case even without reload.
     */
    var discussions: List<DiscussionItem> = emptyList()
    /**
     * Starts from the sort in the default refresh params, which is read from settings when the
     * state is built.
     */
    val sortSubject: BehaviorSubject<SortMode> = BehaviorSubject.createDefault(state.refreshParams.sort)

    init {
        crashLog.logWarning("SCREEN: Discussion list")
    }
}
