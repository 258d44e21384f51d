/*
 * Shows a sortable list of discussion topics, driven by one merged stream of refresh requests.
 * onViewCreated merges the opening request, retry taps, sort choices and the created-topic and
 * deleted-topic signals. Each request edits and re-emits the single RefreshParams held in
 * viewModel.state, and feeds the discussions loader and, through a first-load filter, the
 * permissions loader. Small handler classes put the results into the adapter, toolbar and sort
 * menu. onResume turns flags left in viewModel.state into snackbars and signals.
 */
package app.discussion2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.html.ViewsHandler
import app.migration.MigrationEngine
import app.discussion4.DiscussionPreviewAdapter
import app.recorder.EmptyOrErrorView
import hi.SharedSource
import hi.ErrorRelay
import app.stream.ProgressRelay
import app.stream.ScopedStream
import app.stream.asStream
import app.stream.asStreamStartingWith
import app.ui.common.Dismissible
import app.ui.common.SyncStateListener
import app.util.CommonUtils
import com.jakewharton.rxbinding4.view.clicks
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDiscussionListBinding
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import filebrowser.SortMode
import filebrowser.ViewState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.bindings.BaseFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class DiscussionListFragment: BaseFragment(R.layout.fragment_discussion_list) {

    internal val viewModel by viewModel<DiscussionListViewModel>()
    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentDiscussionListBinding::bind)
    internal val binding by bindingDelegate

    // Attached to the activity before its first message, so create can show it there.
    private val snackbarProvider by lazy { get<Dismissible.DialogBuilder>().also { it.show(requireActivity() as AppCompatActivity, null) } }
    private val loadingStateProvider by inject<SyncStateListener>()
    private val sortOptionsProvider by inject<ViewState>()
    private val adapterProvider by lazy { DiscussionPreviewAdapter() }

    /**
     * Read once from the injected ViewState at construction. SortSelectionHandler compares it with
     * the params' sort mode to decide whether to scroll to the top.
     */
    internal var sortOption = sortOptionsProvider.sortMode
    /**
     * A PublishSubject, so a created-topic id sent while nothing is subscribed is dropped.
     */
    private val flashSentDiscussionSubject = PublishSubject.create<Int>()
    private val deletedDiscussionSubject = PublishSubject.create<Unit>()
    /**
     * Built in onViewCreated and cleared in onDestroyView.
     */
    private lateinit var viewsHandler: ViewsHandler

    /**
     * If sort menu is open, close it. Else proceed as normal.
     * */
    override fun handleBackPress(): Boolean {
        // Returns true in both branches, so the press counts as handled whatever super returns. An
        // open sort menu is closed instead of going back.
        if (viewModel.state.isSortMenuOpen) toggleSortMenu() else super.handleBackPress()
        return true
    }

    internal fun getAdapter() = adapterProvider
    internal fun getToolbar(): ToolbarTop = binding.toolbarTop

    /**
     * Mutates and returns the one RefreshParams in viewModel.state, so every request emitted
     * downstream is the same object and a later call overwrites an earlier emission's fields.
     * sortMode defaults to the current mode, so it is kept; flashId defaults to null, so any call
     * made without it clears the flash.
     */
    fun updateRefreshParams(forceRefresh: Boolean, resetList: Boolean, sortMode: SortMode = viewModel.state.refreshParams.sortMode, flashId: Int? = null): DiscussionListViewModel.RefreshParams {
        val params = viewModel.state.refreshParams
        params.forceRefresh = forceRefresh
        params.resetList = resetList
        params.sortMode = sortMode
        params.flashId = flashId
        return params
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsHandler.clear()
    }

    override fun onResume() {
        super.onResume()
        loadingStateProvider.setVisible(false)

        val flashId: Int = viewModel.state.createdTopicId ?: -1
        // Null and -1 both mean no new topic. With id 42, the snackbar shows, FlashSentHandler
        // gets 42, the list scrolls up, and the id is reset to -1 so the next resume does not
        // repeat it.
        if(flashId >= 0) {
            snackbarProvider.create(getString(R.string.discussion_topic_created), R.drawable.ic_check_green_bg)
            flashSentDiscussionSubject.onNext(flashId)
            scrollListToTop()
            viewModel.state.createdTopicId = -1
        }
        // Cleared after signalling, so the snackbar and reload happen once per deletion.
        if(viewModel.state.topicDeleted) {
            snackbarProvider.create(getString(R.string.topic_deleted), R.drawable.ic_check_green_bg)
            deletedDiscussionSubject.onNext(Unit)
            viewModel.state.topicDeleted = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sortMenuContainer = binding.menuSortDiscussions.container
        sortMenuContainer.setVisibility(View.GONE)

        // Setup view controller
        val emptyView = EmptyOrErrorView(this.binding.root, R.drawable.ic_info_no_results, labelText = getString(R.string.discussion_list_no_topics))
        val errorView = EmptyOrErrorView(this.binding.root, R.drawable.ic_error_general, labelText = getString(R.string.discussion_list_network_error))
        this.viewsHandler = ViewsHandler(emptyView, errorView, binding.swipeRefreshLayout, getString(R.string.tap_to_retry), disposables)
        // Applies the open flag kept in viewModel.state without animation, so a recreated view
        // shows the menu as it was.
        updateSortMenu(false)

        // setup list
        val recyclerView = binding.discussionsRecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.setAdapter(getAdapter())
        applyPadding(recyclerView, null)

        // setup toolbar
        getToolbar().leftButton.setOnClickListener { activity?.onBackPressed() }
        // A tap on the toolbar, whose subtitle names the sort, opens the sort menu.
        getToolbar().setOnClickListener { toggleSortMenu() }
        binding.overlaySort.setOnClickListener { toggleSortMenu() }

        // refresh from the network only if more than 2000 have passed since the last request
        val listViewModel = viewModel
        val currentTime = CommonUtils.currentTimeSeconds()
        // With lastRefreshTime 1000 and now 3500, the gap of 2500 is over 2000, so the request is
        // forced and 3500 is stored. At 4000 the gap is 500, so the request is not forced.
        val manualRefresh = currentTime - listViewModel.lastRefreshTime > 2000L
        if (manualRefresh) listViewModel.lastRefreshTime = currentTime
        val refreshParams1 = updateRefreshParams(manualRefresh, false)
        val networkState = ScopedStream(Observable.just(refreshParams1), MigrationEngine.defaultHelper)

        // refresh requests from retry, sort selection, a created topic and a deleted topic; the
        // sort's first request is the opening one, so it keeps the refresh decided above
        val pagerFirst = this.viewsHandler.retryRequests().asStream().map(ResetHandler(this))
        // Each sort choice flips the menu's open flag, then asks for a forced refresh that resets
        // the list in the chosen mode.
        val sortResetScroll = Observable.mergeArray(
            binding.menuSortDiscussions.sortRecentButton.clicks().map { SortMode.Recent },
            binding.menuSortDiscussions.sortMostActiveRecentlyButton.clicks().map { SortMode.MostRecentlyActive },
            binding.menuSortDiscussions.sortMostActiveEverButton.clicks().map { SortMode.MostActiveEver }
        ).map { sortMode -> toggleSortMenu(); updateRefreshParams(true, true, sortMode) }.asStreamStartingWith(updateRefreshParams(manualRefresh, false))
        val flashSent = this.flashSentDiscussionSubject.asStream().map(FlashSentHandler(this))
        val refresh = this.deletedDiscussionSubject.asStream().map(ReloadHandler(this))

        // RefreshParamsHandler runs on each request before downstream sees it, copying its flashId
        // onto the adapter.
        val refreshRequests = SharedSource.mergeAll(listOf(networkState, pagerFirst, sortResetScroll, flashSent, refresh)).doOnNext(RefreshParamsHandler(this))
        val adapterActions = getAdapter().itemClicks.asStream()
        val rightButtonClicks = getToolbar().rightButton.clicks().asStream()
        Observable.just(Unit).toFlowable(BackpressureStrategy.LATEST)

        // connect the view model to the refresh requests
        val viewModelReference = WeakReference(viewModel)
        // Both listeners reach the view model only through a weak reference.
        viewModel.eventBus.register(DiscussionListViewModel.LIST_EVENT, ListEventListener(viewModelReference))
        viewModel.eventBus.register(DiscussionListViewModel.ITEM_EVENT, ItemEventListener(viewModelReference))
        val progressRelay = ProgressRelay()
        val errorRelay = ErrorRelay()
        val progress = progressRelay.asStream()
        val errors = errorRelay.errorStream().map { it.value ?: false }
        // Each request is stored in the view model first, then handed to DiscussionsLoader
        // together with the relays whose streams go to viewsHandler.bind.
        val discussions = refreshRequests.doOnNext(RefreshParamsRecorder(viewModel)).let(DiscussionsLoader(viewModel, errorRelay, progressRelay))
        val handledAdapterActions = adapterActions.map(AdapterActionHandler(viewModel))
        val toolbarActions = rightButtonClicks.doOnNext(ToolbarActionHandler(viewModel))
        // The same mutable flag, starting true, goes to both FirstLoadFilter and
        // PermissionsLoader.
        val isFirstLoad = Ref.BooleanRef()
        isFirstLoad.element = true
        val permissions = refreshRequests.filter(FirstLoadFilter(isFirstLoad)).let(PermissionsLoader(isFirstLoad, viewModel))
        // Starts with the sort mode from settings, so the buttons and subtitle are set before any
        // choice is made.
        val sortModes = viewModel.sortSubject.asStreamStartingWith(viewModel.settingsManager.sortMode)

        // update UI
        this.disposables.add(discussions.subscribe(DiscussionsUpdateHandler(this)))
        this.disposables.add(handledAdapterActions.subscribe())
        this.disposables.add(toolbarActions.subscribe())
        this.disposables.add(permissions.subscribe(PermissionsHandler(this)))
        this.disposables.add(sortModes.subscribe(SortSelectionHandler(this)))

        // List sizes start at 0, so viewsHandler has a count before the first list arrives.
        this.viewsHandler.bind(refreshRequests.map(RefreshParamsIdentity), discussions.map(ListSizeMapper).startWith(0), progress, errors)
    }

    internal fun scrollListToTop() {
        val recyclerView = binding.discussionsRecyclerView
        recyclerView.scrollToPosition(0)
    }

    private fun toggleSortMenu() {
        viewModel.state.isSortMenuOpen = !viewModel.state.isSortMenuOpen
        updateSortMenu(true)
    }

    private fun updateSortMenu(animate: Boolean) {
        val menuContainer = binding.menuSortDiscussions.container
        val overlayView = binding.overlaySort
        MigrationEngine.animateViewVisibility(menuContainer, overlayView, viewModel.state.isSortMenuOpen, animate)
    }
}
