/*
 * Shows one discussion thread with its replies and wires every screen action into reactive
 * streams. In onViewCreated, the first load, retry taps and sort-button taps are merged into load
 * triggers. These, together with refresh, reload and delete results, become sort requests that
 * drive repliesLoader, whose list renders the rows and the toolbar title. Like, edit, delete,
 * reply and post-menu events flow from the adapter and subjects through small mapper classes into
 * the view model. Sort-menu visibility and bottom-sheet state live in viewModel.state so they
 * survive pause and view recreation, and all subscriptions go into disposables.
 */
package app.discussion5

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.bindings.BaseFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDiscussionSingleBinding
import com.ixnolor.android.application.databinding.LayoutPostMenuBinding
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import discussion.DiscussionAdapter
import discussion.DiscussionEntry
import discussion.Post
import app.recorder.EmptyOrErrorView
import app.migration.MigrationEngine
import app.common.BranchLookup
import app.ui.common.BottomSheet
import app.sheet.content.SimpleSheetHeader
import hi.SharedSource
import stream.toSharedSource
import stream.toSharedSourceWith
import app.html.ViewsHandler
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.android.ext.android.getKoinScope
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.BackpressureStrategy

class DiscussionSingleFragment : BaseFragment(R.layout.fragment_discussion_single) {
    /**
     * Assigned in onViewCreated and released in onDestroyView, so reading it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var viewsHandler: ViewsHandler

    /**
     * The post-menu sheet currently on screen; it stays null until showPostMenu first runs, and
     * each call replaces it.
     */
    var bottomSheet: BottomSheet? = null

    val viewModel: DiscussionSingleViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<DiscussionSingleViewModel>()
    }

    val binding: FragmentDiscussionSingleBinding by FragmentViewBindingDelegate(this, FragmentDiscussionSingleBinding::bind)
    /**
     * A BehaviorSubject replays its latest payload to new subscribers, starting with a payload
     * that holds no discussion.
     */
    var stateSubject = BehaviorSubject.createDefault(DiscussionPayload(null))
    /**
     * Both subjects are PublishSubjects, so requests sent before onViewCreated subscribes are
     * dropped; either one also closes the post menu through menuDismissals.
     */
    val editDiscussionSubject: PublishSubject<Unit> = PublishSubject.create()
    val deleteDiscussionSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Each like tap from the adapter is wrapped here before LikeUpdateFilter and
     * LikeUpdateUnwrapper process it.
     */
    var likeUpdatedSubject = PublishSubject.create<BranchLookup<DiscussionEntry>>()

    /**
     * Created on first access and then kept for the fragment's whole lifetime, not per view.
     */
    internal val repliesAdapter by lazy { DiscussionAdapter() }

    /**
     * Resolved once from the Koin scope by class, with no qualifier and no parameters.
     */
    val sheetFactory: BottomSheet.BottomSheetFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(BottomSheet.BottomSheetFactory::class, null, null)
    }

    /**
     * Back handling checks in order: an open sort menu is closed first, then a showing sheet is
     * dismissed, and otherwise the default runs; every branch reports the press as consumed.
     */
    override fun handleBackPress(): Boolean {
        if (viewModel.state.sortMenuOpen) {
            toggleSortMenu()
            return true
        }

        if (bottomSheet?.isShowing == true) {
            bottomSheet?.apply { tryDismiss() }
            return true
        }

        super.handleBackPress()
        return true
    }

    internal val toolbar: ToolbarTop
        get() = binding.toolbarTop

    /**
     * Mutates the view model's existing SortState in place and returns that same instance, so
     * every emission shares one object; a MostLikes tap gives mostLikesSelected=true,
     * recentSelected=false, order=MostLikes.
     */
    fun updateSortState(
        newMostLikes: Boolean,
        newRecent: Boolean,
        sortOrder: DiscussionSingleViewModel.SortOrder,
    ): DiscussionSingleViewModel.SortState =
        viewModel.state.sort.apply {
            this.mostLikesSelected = newMostLikes
            this.recentSelected = newRecent
            this.order = sortOrder
        }

    fun toggleSortMenu() {
        // The flag is flipped before animating, so the animation targets the new state.
        viewModel.state.sortMenuOpen = !viewModel.state.sortMenuOpen
        animateSortMenu(true)
    }

    /**
     * A false argument applies the stored visibility without animation, which onViewCreated uses
     * to restore the menu as it was.
     */
    fun animateSortMenu(animate: Boolean) {
        MigrationEngine.animateViewVisibility(
            binding.menuSortPosts.container,
            binding.overlaySort,
            viewModel.state.sortMenuOpen,
            animate,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsHandler.release()
    }

    override fun onPause() {
        // The sheet state is saved before pausing so onResume can rebuild the sheet.
        viewModel.state.sheetState = bottomSheet?.currentState
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only a cancelable saved sheet is rebuilt and then cleared; a non-cancelable one stays
        // stored in viewModel.state.
        viewModel.state.sheetState?.let { sheetState ->
            if (sheetState.cancelable) {
                bottomSheet?.tryDismiss()
                showPostMenu(viewModel.state.sheetState)
                viewModel.state.sheetState = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu starts hidden, and the later animateSortMenu(false) call then shows it if the
        // stored state says it is open.
        binding.menuSortPosts.container.visibility = View.GONE
        // Passing disposables lets the handler's own subscriptions be cleared along with the
        // fragment's.
        viewsHandler =
            ViewsHandler(
                emptyView = null,
                errorView =
                    EmptyOrErrorView.FACTORY.create(
                        root = binding.root,
                        emptyResIcon = R.drawable.ic_error_general,
                        infoText = getString(R.string.discussion_replies_network_error),
                    ),
                swipeRefreshLayout = binding.swipeRefreshLayout,
                retryString = getString(R.string.tap_to_retry),
                disposables = disposables,
            )
        animateSortMenu(false)

        binding.repliesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = repliesAdapter
            applyPadding(this, null)
        }

        // Like clicks from the list feed the like stream (one subscription per view: the adapter outlives it)
        disposables.add(repliesAdapter.likeClicks
            .hide()
            .subscribe({ likeUpdatedSubject.onNext(BranchLookup(it)) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))

        // Attachment taps are throttled to the first tap per 20 ms on the repository's io
        // scheduler, and each one scrolls the list back to the top.
        disposables.add(
            repliesAdapter.attachmentClicks
                .throttleFirst(20L, TimeUnit.MILLISECONDS, repliesAdapter.repository.io())
                .hide()
                .subscribe({ binding.repliesRecyclerView.scrollToPosition(0) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
        )

        toolbar.rightButton.setOnClickListener {
            toggleSortMenu()
        }

        binding.overlaySort.setOnClickListener {
            toggleSortMenu()
        }

        toolbar.leftButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The initial load: a single Unit is mapped once through InitialLoadMapper and shared with
        // the default helper.
        val sharedStream =
            SharedSource(
                FlowableMap(ObservableJust(Unit).toFlowable(BackpressureStrategy.LATEST), InitialLoadMapper(this)::invoke),
                MigrationEngine.defaultHelper,
            )

        val refreshStream = viewsHandler.retryClicks().map(RetryClickMapper(this)).toSharedSource()

        val sortButtonClicks =
            Observable.merge(
                ObservableMap(binding.menuSortPosts.sortRecentButton.clicks()) { DiscussionSingleViewModel.SortOrder.Recent },
                ObservableMap(binding.menuSortPosts.sortMostLikesButton.clicks()) { DiscussionSingleViewModel.SortOrder.MostLikes },
            )

        // updateSortState in the argument is evaluated right away during setup, so it clears both
        // selection flags while keeping the current order before any tap.
        val loadTriggers =
            SharedSource.mergeAll(
                listOf(
                    sharedStream,
                    refreshStream,
                    ObservableMap(sortButtonClicks) { order ->
                        updateSortState(
                            order == DiscussionSingleViewModel.SortOrder.MostLikes,
                            order == DiscussionSingleViewModel.SortOrder.Recent,
                            order,
                        )
                    }.toSharedSourceWith(updateSortState(false, false, viewModel.state.sort.order)),
                ),
            ).doOnNext(LoadTriggerListener(this))

        // A BranchLookup with a null value is passed as the starting element, and LikeUpdateFilter
        // and LikeUpdateUnwrapper then handle it.
        val likePost =
            likeUpdatedSubject
                .toSharedSourceWith(BranchLookup<DiscussionEntry>(null))
                .filter(LikeUpdateFilter)
                .map(LikeUpdateUnwrapper)

        val editPostClicks = editDiscussionSubject.toSharedSource()

        val deletePostClicks = deleteDiscussionSubject.toSharedSource()

        val addReplyClicks = binding.commentTriggerEditText.clicks().toSharedSource()

        val replyClicks = repliesAdapter.postClicks.hide().toSharedSource()

        // Any edit or delete request maps to an empty BranchLookup, which postMenuTargets treats
        // as clearing the menu target.
        val menuDismissals =
            ObservableMap(Observable.merge(deleteDiscussionSubject, editDiscussionSubject)) { BranchLookup<Post>(null) }

        val postMenuTargets =
            Observable.merge(
                ObservableMap(repliesAdapter.moreClicks.hide()) { post -> BranchLookup(post) },
                menuDismissals,
            ).toSharedSourceWith(BranchLookup<Post>(null))

        // The log line shows "-" when the state holds no discussion.
        viewModel.logger.d("SCREEN: Single discussion (id ${viewModel.state.discussion?.id ?: "-"})")
        viewModel.resultRegistry.register(DiscussionSingleViewModel.REPLY_RESULT_KEY, ReplyResultCallback(viewModel))
        viewModel.resultRegistry.register(DiscussionSingleViewModel.EDIT_RESULT_KEY, EditResultCallback(viewModel))

        val defaultOrder = DiscussionSingleViewModel.SortOrder.Recent
        // The default sort is Recent with neither flag selected; refresh, reload and some delete
        // results fall back to it.
        val defaultSort = DiscussionSingleViewModel.SortState(false, false, defaultOrder)

        val triggeredSort = loadTriggers.map(LoadTriggerMapper(viewModel))
        val refreshedSort =
            ObservableMap(viewModel.refreshSubject) { defaultSort }.toSharedSourceWith(defaultSort)
        // DeleteClickMapper yields a possibly empty BranchLookup; HasValueFilter drops the empty
        // ones, so ValueUnwrapper's non-null assertion only sees values.
        val deletedPosts =
            deletePostClicks
                .map(DeleteClickMapper(viewModel))
                .filter(HasValueFilter)
                .map(ValueUnwrapper)
        // Delete results feed both sortAfterDelete and deleteHandling, and DeleteResultListener
        // runs on each result.
        val deleteResults =
            viewModel.deleteLoader.load(deletedPosts)
                .toSharedSource()
                .doOnNext(DeleteResultListener(viewModel))
        val sortAfterDelete = deleteResults.map(DeleteResultMapper(viewModel, defaultSort))
        // Every sort request, whatever its source, passes through SortTriggerListener before
        // repliesLoader receives it.
        val sortRequests =
            SharedSource.merge(
                triggeredSort,
                refreshedSort,
                sortAfterDelete,
                ObservableMap(viewModel.reloadSubject) { defaultSort }.toSharedSourceWith(defaultSort),
            ).doOnNext(SortTriggerListener(viewModel))
        // An empty list is passed to toSharedSourceWith.
        val replies = viewModel.repliesLoader.load(sortRequests).toSharedSourceWith(emptyList())
        val likeUpdates = likePost.flatMap(LikeUpdateHandler(viewModel))
        // An edit tap resolves a target through EditClickMapper, is filtered by EditTargetFilter
        // and mapped again, then EditNavigator navigates.
        val editNavigation =
            editPostClicks
                .map(EditClickMapper(viewModel))
                .filter(EditTargetFilter)
                .map(EditTargetMapper(viewModel))
                .doOnNext(EditNavigator(viewModel))
        val deleteHandling = deleteResults.map(DeletedPostMapper)

        // The discussion payload is emitted only for the first load trigger
        var isFirstLoad = true
        // The merged stream starts with an empty payload, followed by the discussion from
        // viewModel.state.
        val payloads =
            SharedSource.merge(
                SharedSource.just(DiscussionPayload(null)),
                loadTriggers
                    .filter { isFirstLoad }
                    .switchMap {
                        // The flag lives inside onViewCreated, so a recreated view starts at true
                        // again and re-emits the discussion on its first trigger.
                        isFirstLoad = false
                        SharedSource.just(DiscussionPayload(viewModel.state.discussion))
                    },
                null,
                null,
            )
        val sortOrders = viewModel.sortPreference.changes().toSharedSourceWith(defaultOrder)
        // Add-reply taps go through the comment mapper and filter, while adapter post taps pass
        // straight through; ReplyNavigator handles both.
        val replyNavigation =
            SharedSource.merge(
                addReplyClicks
                    .map(CommentClickMapper(viewModel))
                    .filter(CommentTargetFilter)
                    .map(CommentTargetMapper),
                replyClicks,
                null,
                null,
            ).map(ReplyNavigator(viewModel))
        // Post menus come from adapter "more" taps or from the view model's dismiss subject, which
        // maps to an empty target.
        val postMenus =
            SharedSource.merge(
                postMenuTargets,
                ObservableMap(viewModel.menuDismissSubject) { BranchLookup<Post>(null) }.toSharedSource(),
                null,
                null,
            )
                .filter(MenuTargetFilter)
                .doOnNext(MenuTargetListener(viewModel))
                .map(MenuStateMapper)
        // LoadingCombiner merges the loading flags of the replies loader and the delete loader.
        val loading =
            SharedSource.combineLatest(viewModel.repliesLoader.loading, viewModel.deleteLoader.loading, LoadingCombiner)
        val errors = SharedSource.merge(viewModel.repliesLoader.errors, viewModel.deleteLoader.errors, null, null)

        // Each row update first sets the toolbar title from the first entry, then renders the
        // list.
        disposables.add(replies.doOnNext(TitleUpdater(this)).subscribe(RepliesRenderer(this)))
        disposables.add(likeUpdates.start())
        disposables.add(editNavigation.start())
        disposables.add(deleteHandling.start())
        disposables.add(payloads.subscribe(PayloadRenderer(this)))
        disposables.add(sortOrders.subscribe(SortOrderRenderer(this)))
        disposables.add(replyNavigation.start())
        disposables.add(postMenus.subscribe(PostMenuHandler(this)))
        // The handler receives content state derived from load triggers and replies, plus the
        // combined loading flag and errors from both loaders.
        viewsHandler.bind(
            loadTriggers.map(ContentStateMapper),
            replies.map(RepliesStateMapper),
            loading,
            errors,
        )
    }

    /**
     * Builds a new sheet on each call and replaces bottomSheet; edit and delete act only once the
     * dismissal finishes, while cancel just dismisses.
     */
    fun showPostMenu(sheetState: BottomSheet.SheetState?) {
        val factory = sheetFactory
        val onEdit = {
            bottomSheet?.tryDismiss(onDismissed = EditDismissCallback(this))
            Unit
        }
        val onDelete = {
            bottomSheet?.tryDismiss(onDismissed = DeleteDismissCallback(this))
            Unit
        }
        val onCancel = {
            bottomSheet?.apply { tryDismiss() }
            Unit
        }

        // Inflated with no parent and not attached, because the sheet hosts the view.
        val view = layoutInflater.inflate(R.layout.layout_post_menu, null, false)
        val layoutBinding = LayoutPostMenuBinding.bind(view)

        applyPaddingWhenLaidOut(layoutBinding.root, null, true)
        layoutBinding.buttonEdit.setOnClickListener { onEdit() }
        layoutBinding.buttonDelete.setOnClickListener { onDelete() }
        layoutBinding.buttonCancel.setOnClickListener { onCancel() }

        // The saved sheetState, if any, is handed to the factory so a rebuilt sheet resumes where
        // it was.
        bottomSheet =
            factory.create(
                content = SimpleSheetHeader(layoutBinding.root),
                background = androidx.core.content.ContextCompat.getDrawable(binding.root.context, android.R.color.transparent),
                state = sheetState,
            )
    }

    companion object
}
