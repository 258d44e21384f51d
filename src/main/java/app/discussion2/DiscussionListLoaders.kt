package app.discussion2

import app.discussion3.DiscussionItem
import app.migration.MigrationEngine
import app.permissions.PermissionState
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

// The steps of the discussion list's streams under the names DiscussionListFragment uses.

typealias RefreshParamsRecorder = RefreshParamsConsumer
typealias FirstLoadFilter = ShouldRefreshFilter
typealias AdapterActionHandler = OpenDiscussionAction
typealias ToolbarActionHandler = EditDiscussionAction

/** Each refresh request loads the topics; a newer request replaces the running load. */
class DiscussionsLoader(
    private val viewModel: DiscussionListViewModel,
    private val errorRelay: ErrorRelay,
    private val progress: CounterSubject,
) : (SharedSource<MigrationEngine, DiscussionListViewModel.RefreshParams>) -> SharedSource<MigrationEngine, List<DiscussionItem>> {
    override fun invoke(requests: SharedSource<MigrationEngine, DiscussionListViewModel.RefreshParams>) =
        requests.switchMap(LoadDiscussionsFunction(viewModel, errorRelay, progress))
}

/** The user's permissions (whether a topic may be created), loaded for the requests that pass. */
class PermissionsLoader(
    private val isFirstLoad: Ref.BooleanRef,
    private val viewModel: DiscussionListViewModel,
) : (SharedSource<MigrationEngine, DiscussionListViewModel.RefreshParams>) -> SharedSource<MigrationEngine, PermissionState> {
    private val load = ResetRefreshFlagFunction(isFirstLoad, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(requests: SharedSource<MigrationEngine, DiscussionListViewModel.RefreshParams>) =
        requests.switchMap { load(it) as SharedSource<MigrationEngine, PermissionState> }
}

/** A created topic (EventBus LIST_EVENT): its id is kept so the list flashes it. */
class ListEventListener(private val viewModelRef: WeakReference<DiscussionListViewModel>) : (Map<String, String>?) -> Unit {
    override fun invoke(extras: Map<String, String>?) {
        val id = extras?.get("topicId")?.toIntOrNull() ?: return
        FlashIdCallback(viewModelRef)(id)
    }
}

/** The open topic was deleted (EventBus ITEM_EVENT): the list shows it and reloads. */
class ItemEventListener(private val viewModelRef: WeakReference<DiscussionListViewModel>) : (Map<String, String>?) -> Unit {
    override fun invoke(extras: Map<String, String>?) {
        AfterDeleteCallback(viewModelRef)(true)
    }
}
