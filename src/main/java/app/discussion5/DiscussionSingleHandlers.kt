package app.discussion5

import app.common.BranchLookup
import app.discussion3.DiscussionItem as DiscussionSummary
import app.discussion5.DiscussionSingleViewModel.DeleteResult
import app.discussion5.DiscussionSingleViewModel.SortOrder
import app.discussion5.DiscussionSingleViewModel.SortState
import app.discussion2.DiscussionListViewModel
import app.migration.MigrationEngine
import app.router.ScreenCommand
import app.screens.DiscussionCommentScreenFactory
import app.screens.DiscussionSingleScreenFactory
import app.screens.Screen
import discussion.DiscussionEntry
import discussion.ItemType
import discussion.Post
import hi.SharedSource
import stream.toSharedSource

// The steps of the single discussion screen's streams (DiscussionSingleFragment.onViewCreated).

/** Hands the list's topic to the screen's view model when the fragment is created; opening it marks it read. */
class SetDiscussionAction(
    private val fragment: DiscussionSingleFragment,
    private val discussion: DiscussionSummary,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.state.discussion = discussion
        fragment.viewModel.markRead(discussion)
    }
}

/** The topic of the screen, sent once its first load starts. */
data class DiscussionPayload(val discussion: DiscussionSummary?)

/** The first load uses the saved sort. */
class InitialLoadMapper(private val fragment: DiscussionSingleFragment) : (Unit) -> SortState {
    override fun invoke(unit: Unit): SortState = fragment.viewModel.state.sort
}

/** A retry loads again with the current sort. */
class RetryClickMapper(private val fragment: DiscussionSingleFragment) : (Unit) -> SortState {
    override fun invoke(unit: Unit): SortState = fragment.viewModel.state.sort
}

/** Every load closes an open sort menu and clears the empty and error views. */
class LoadTriggerListener(private val fragment: DiscussionSingleFragment) : (SortState) -> Unit {
    override fun invoke(sort: SortState) {
        if (fragment.viewModel.state.sortMenuOpen) fragment.toggleSortMenu()
        fragment.viewsHandler.reset()
    }
}

/** Keeps the requested sort as the screen's sort. */
class LoadTriggerMapper(private val viewModel: DiscussionSingleViewModel) : (SortState) -> SortState {
    override fun invoke(sort: SortState): SortState {
        viewModel.state.sort = sort
        return sort
    }
}

/** The order of each load is the saved preference. */
class SortTriggerListener(private val viewModel: DiscussionSingleViewModel) : (SortState) -> Unit {
    override fun invoke(sort: SortState) {
        viewModel.sortPreference.value = sort.order
    }
}

/** Marks the button of the current order. */
class SortOrderRenderer(private val fragment: DiscussionSingleFragment) : (SortOrder) -> Unit {
    override fun invoke(order: SortOrder) {
        val menu = fragment.binding.menuSortPosts
        menu.sortRecentButton.isSelected = order == SortOrder.Recent
        menu.sortMostLikesButton.isSelected = order == SortOrder.MostLikes
    }
}

object LikeUpdateFilter : (BranchLookup<DiscussionEntry>) -> Boolean {
    override fun invoke(it: BranchLookup<DiscussionEntry>): Boolean = it.value != null
}

/** Runs after LikeUpdateFilter, so the value is there. */
object LikeUpdateUnwrapper : (BranchLookup<DiscussionEntry>) -> DiscussionEntry {
    override fun invoke(it: BranchLookup<DiscussionEntry>): DiscussionEntry = it.value!!
}

class LikeUpdateHandler(private val viewModel: DiscussionSingleViewModel) :
    (DiscussionEntry) -> SharedSource<MigrationEngine, Unit> {
    override fun invoke(entry: DiscussionEntry): SharedSource<MigrationEngine, Unit> =
        viewModel.toggleLike(entry).toSharedSource()
}

/** A posted reply loads the replies again. */
class ReplyResultCallback(private val viewModel: DiscussionSingleViewModel) : (Map<String, String>?) -> Unit {
    override fun invoke(extras: Map<String, String>?) {
        viewModel.refreshSubject.onNext(Unit)
    }
}

/** An edited post loads the replies again. */
class EditResultCallback(private val viewModel: DiscussionSingleViewModel) : (Map<String, String>?) -> Unit {
    override fun invoke(extras: Map<String, String>?) {
        viewModel.reloadSubject.onNext(Unit)
    }
}

/** Delete from the post menu acts on the menu's post. */
class DeleteClickMapper(private val viewModel: DiscussionSingleViewModel) : (Unit) -> BranchLookup<Post> {
    override fun invoke(unit: Unit): BranchLookup<Post> = BranchLookup(viewModel.state.menuTarget)
}

/**
 * A deleted topic is reported to the list (which shows "topic deleted" and reloads) and the
 * screen closes; a deleted reply only reloads the replies.
 */
class DeleteResultListener(private val viewModel: DiscussionSingleViewModel) : (DeleteResult) -> Unit {
    override fun invoke(result: DeleteResult) {
        viewModel.state.menuTarget = null
        if (result.deleted && result.post.kind == ItemType.TOPIC) {
            viewModel.resultRegistry.broadcast(DiscussionListViewModel.ITEM_EVENT)
            viewModel.router.goBack()
        }
    }
}

/** After a delete the replies load again with the default sort. */
class DeleteResultMapper(
    private val viewModel: DiscussionSingleViewModel,
    private val defaultSort: SortState,
) : (DeleteResult) -> SortState {
    override fun invoke(result: DeleteResult): SortState = defaultSort
}

object DeletedPostMapper : (DeleteResult) -> Boolean {
    override fun invoke(result: DeleteResult): Boolean = result.deleted
}

/** Edit from the post menu acts on the menu's post. */
class EditClickMapper(private val viewModel: DiscussionSingleViewModel) : (Unit) -> BranchLookup<Post> {
    override fun invoke(unit: Unit): BranchLookup<Post> = BranchLookup(viewModel.state.menuTarget)
}

object EditTargetFilter : (BranchLookup<Post>) -> Boolean {
    override fun invoke(it: BranchLookup<Post>): Boolean = it.value?.canEdit == true
}

class EditTargetMapper(private val viewModel: DiscussionSingleViewModel) : (BranchLookup<Post>) -> Post {
    override fun invoke(it: BranchLookup<Post>): Post = it.value!!
}

/** Opens the edit screen for the post. */
class EditNavigator(private val viewModel: DiscussionSingleViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        viewModel.router.navigate(ScreenCommand(Screen.DISCUSSION_EDIT, DiscussionSingleScreenFactory(post, post.position)))
    }
}

/** The reply field answers the topic. */
class CommentClickMapper(private val viewModel: DiscussionSingleViewModel) : (Unit) -> BranchLookup<Post> {
    override fun invoke(unit: Unit): BranchLookup<Post> = BranchLookup(viewModel.state.topic)
}

object CommentTargetFilter : (BranchLookup<Post>) -> Boolean {
    override fun invoke(it: BranchLookup<Post>): Boolean = it.value != null
}

object CommentTargetMapper : (BranchLookup<Post>) -> Post {
    override fun invoke(it: BranchLookup<Post>): Post = it.value!!
}

/** Opens the reply screen for the post. */
class ReplyNavigator(private val viewModel: DiscussionSingleViewModel) : (Post) -> Unit {
    override fun invoke(post: Post) {
        val discussion = viewModel.state.discussion ?: return
        viewModel.router.navigate(ScreenCommand(Screen.DISCUSSION_COMMENT, DiscussionCommentScreenFactory(discussion, post)))
    }
}

/** The menu opens only for a post the user may edit or delete; an empty target passes. */
object MenuTargetFilter : (BranchLookup<Post>) -> Boolean {
    override fun invoke(it: BranchLookup<Post>): Boolean {
        val post = it.value ?: return true
        return post.canEdit || post.canDelete
    }
}

/** Keeps the post whose menu opens, for the edit and delete choices. */
class MenuTargetListener(private val viewModel: DiscussionSingleViewModel) : (BranchLookup<Post>) -> Unit {
    override fun invoke(it: BranchLookup<Post>) {
        it.value?.let { post -> viewModel.state.menuTarget = post }
    }
}

/** Whether the menu is to be shown. */
object MenuStateMapper : (BranchLookup<Post>) -> Boolean {
    override fun invoke(it: BranchLookup<Post>): Boolean = it.value != null
}

class PostMenuHandler(private val fragment: DiscussionSingleFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) fragment.showPostMenu(null)
    }
}

object LoadingCombiner : (Boolean, Boolean) -> Boolean {
    override fun invoke(loadingReplies: Boolean, deleting: Boolean): Boolean = loadingReplies || deleting
}

object ContentStateMapper : (SortState) -> Any {
    override fun invoke(sort: SortState): Any = sort
}

object RepliesStateMapper : (List<DiscussionEntry>) -> Int {
    override fun invoke(replies: List<DiscussionEntry>): Int = replies.size
}

class RepliesRenderer(private val fragment: DiscussionSingleFragment) : (List<DiscussionEntry>) -> Unit {
    override fun invoke(replies: List<DiscussionEntry>) {
        fragment.repliesAdapter.items = replies
        fragment.repliesAdapter.notifyDataSetChanged()
    }
}

/** The topic's title shows until the replies bring it. */
class PayloadRenderer(private val fragment: DiscussionSingleFragment) : (DiscussionPayload) -> Unit {
    override fun invoke(payload: DiscussionPayload) {
        val discussion = payload.discussion
        if (discussion != null && fragment.toolbar.title.isNullOrEmpty()) fragment.toolbar.title = discussion.title
    }
}

class EditDismissCallback(private val fragment: DiscussionSingleFragment) : () -> Unit {
    override fun invoke() {
        fragment.editDiscussionSubject.onNext(Unit)
    }
}

class DeleteDismissCallback(private val fragment: DiscussionSingleFragment) : () -> Unit {
    override fun invoke() {
        fragment.deleteDiscussionSubject.onNext(Unit)
    }
}
