package app.discussion2

import app.auth.ExamRepository
import ui.bindings.TaskViewModel
import app.discussion3.DiscussionItem
import app.discussion5.DiscussionSingleFragment as DiscussionDetailFragment
import app.discussion.edit.DiscussionEditFragment
import filebrowser.SortMode
import filebrowser.ViewState
import app.html.FlagHolder
import app.router.Router
import app.rx.schedulers.SchedulerProvider
import app.util2.Logger2
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.di.EventBusLocator
import com.ixnolor.android.core.platform.util.EventBus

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
        override fun isEnabled(): Boolean = triggeredByUser

        /** A refresh from the server (the names the list screen uses). */
        var forceRefresh: Boolean by ::triggeredByUser
        /** The list is loaded again from the use case. */
        var resetList: Boolean by ::reload
        var sortMode: SortMode by ::sort
        /** The topic the list flashes once loaded. */
        var flashId: Int? by ::discussionIdToFlash
    }

    data class State(
        var sortMenuOpen: Boolean = false,
        var refreshParams: RefreshParams = RefreshParams(),
        var isAfterDelete: Boolean = false,
        var discussionIdToFlash: Int? = null

    ) {
        @set:JvmName("setIsSortMenuOpen")
        var isSortMenuOpen: Boolean by ::sortMenuOpen
        /** The topic just created on the edit screen; -1 once its snackbar was shown. */
        var createdTopicId: Int? by ::discussionIdToFlash
        /** A topic was deleted on its screen; the list shows a snackbar and reloads. */
        var topicDeleted: Boolean by ::isAfterDelete
    }

    /**
     * Each key joins this class name with one other screen's class name, so the two keys never
     * collide.
     */
    companion object {
        val discussionListKey = DiscussionListViewModel::class.toString() +
                DiscussionEditFragment::class.toString()

        val discussionsKey = DiscussionListViewModel::class.toString() +
                DiscussionDetailFragment::class.toString()

        /** EventBus action: a topic was created (extras: its id under "topicId"). */
        val LIST_EVENT: String get() = discussionListKey
        /** EventBus action: the open topic was deleted. */
        val ITEM_EVENT: String get() = discussionsKey
    }

    var loadCounter = 0
    /** When (in seconds) the list was last refreshed from the server. */
    var lastRefreshTime: Int = 0
    val eventBus: EventBus get() = EventBusLocator().lazyInstance.value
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
