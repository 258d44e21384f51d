package app.discussion5

import app.auth.ExamRepository
import app.db.DiscussionDataSource
import app.discussion3.DiscussionItem as DiscussionSummary
import app.migration.MigrationEngine
import app.router.Router
import app.ui.common.BottomSheet
import app.util2.Logger2
import com.ixnolor.android.core.platform.util.EventBus
import discussion.DiscussionEntry
import discussion.Post
import hi.SharedSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.bindings.TaskViewModel

/**
 * The single discussion screen: the topic with its replies (sorted by date or likes), likes,
 * deleting a post and the way to the edit and reply screens. The topic comes from the list
 * (SetDiscussionAction) before the view is built.
 */
class DiscussionSingleViewModel(
    crashLog: Logger2,
    val router: Router,
    val useCase: ExamRepository,
    val likes: DiscussionDataSource,
    val resultRegistry: EventBus,
) : TaskViewModel() {

    enum class SortOrder { Recent, MostLikes }

    /** One instance is changed in place by the screen; the flags tell which sort button was hit. */
    class SortState(
        var mostLikesSelected: Boolean,
        var recentSelected: Boolean,
        var order: SortOrder,
    )

    class State {
        var sortMenuOpen = false
        var sort = SortState(false, false, SortOrder.Recent)
        var sheetState: BottomSheet.SheetState? = null
        /** The topic as the list showed it. */
        var discussion: DiscussionSummary? = null
        /** The topic post of the last load: the target of "add a reply". */
        var topic: Post? = null
        /** The post whose menu (edit, delete) was opened last. */
        var menuTarget: Post? = null
    }

    /** The result of deleting [post]. */
    class DeleteResult(val post: Post, val deleted: Boolean)

    /** The screen log. */
    class ScreenLogger(private val log: Logger2) {
        fun d(message: String) = log.logWarning(message)
    }

    /** The last chosen reply order; changes() gives it now and on every change. */
    class SortPreference {
        private val subject = BehaviorSubject.createDefault(SortOrder.Recent)
        var value: SortOrder
            get() = subject.value ?: SortOrder.Recent
            set(value) = subject.onNext(value)

        fun changes(): Observable<SortOrder> = subject.hide()
    }

    /** A task bound to a trigger stream, with its running flag and errors (false when none). */
    class Loader<In : Any, Out : Any>(private val task: ObservableTask<In, Out>) {
        val loading: SharedSource<MigrationEngine, Boolean> get() = task.runningFlag
        val errors: SharedSource<MigrationEngine, Any> = task.errors.map { it.value ?: false }

        fun load(trigger: SharedSource<MigrationEngine, In>): Observable<Out> = task.bindTrigger(trigger)
    }

    val state = State()
    val logger = ScreenLogger(crashLog)
    val sortPreference = SortPreference()

    /** A reply was posted: the replies load again with the default sort. */
    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    /** A post was edited: the replies load again with the default sort. */
    val reloadSubject: PublishSubject<Unit> = PublishSubject.create()
    /** Clears the post menu target. */
    val menuDismissSubject: PublishSubject<Unit> = PublishSubject.create()

    /** Only the newest load is kept. */
    val repliesLoader = Loader(viewModelTask(2) { sort: SortState -> loadReplies(sort) })

    val deleteLoader = Loader(viewModelTask(1) { post: Post ->
        useCase.isExamLocked(post.id).map { DeleteResult(post, it) }
    })

    /**
     * The topic (first row) and its replies, in groups of a reply and its answers; the groups are
     * ordered newest first or by likes. The rows are built on the main thread (Post requires it).
     */
    private fun loadReplies(sort: SortState): Observable<List<DiscussionEntry>> {
        val topicId = state.discussion?.discussionId ?: return Observable.just(emptyList())
        val ownerIds = useCase.getExamStats(false).take(1).map { it.id }
            .onErrorReturnItem(0)
            .switchIfEmpty(Observable.just(0))
        return ownerIds.flatMap { ownerId ->
            useCase.getExamAttempts(topicId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .map { lookup ->
                    val item = lookup.value ?: throw (lookup.error ?: NoSuchElementException("discussion $topicId"))
                    val topic = Post(item, ownerId, null)
                    state.topic = topic
                    val groups = item.groupedChildren.filter { it.isNotEmpty() }
                    val sorted = when (sort.order) {
                        SortOrder.Recent -> groups.sortedByDescending { it.first().timestamp ?: 0 }
                        SortOrder.MostLikes -> groups.sortedByDescending { it.first().rank ?: 0 }
                    }
                    val replies = sorted.flatMap { group ->
                        group.mapIndexed { position, node -> Post(node, position, group.size, ownerId) }
                    }
                    (listOf(topic) + replies).map { DiscussionEntry(it) }
                }
        }
    }

    /** Marks the opened [topic] read on the server. */
    fun markRead(topic: DiscussionSummary) {
        disposables.add(useCase.isExamStarted(topic.discussionId).onErrorReturnItem(false).subscribe())
    }

    /** Flips the like of a row: shown at once, then saved on the server and in the store. */
    fun toggleLike(entry: DiscussionEntry): Observable<Unit> {
        val post = entry.post
        post.liked = !post.liked
        post.likeCount = (post.likeCount + if (post.liked) 1 else -1).coerceAtLeast(0)
        entry.onBound?.invoke(entry)
        return useCase.markExamPassed(post.id, post.liked)
            .flatMap { likes.updateLike(post.id, post.liked) }
            .onErrorResumeNext {
                Observable.fromCallable<Unit> {
                    post.liked = !post.liked
                    post.likeCount = (post.likeCount + if (post.liked) 1 else -1).coerceAtLeast(0)
                    entry.onBound?.invoke(entry)
                    Unit
                }.subscribeOn(AndroidSchedulers.mainThread())
            }
    }

    companion object {
        /** Broadcast (EventBus) when a reply to this discussion was posted. */
        val REPLY_RESULT_KEY = DiscussionSingleViewModel::class.toString() + ".reply"
        /** Broadcast (EventBus) when a post of this discussion was edited. */
        val EDIT_RESULT_KEY = DiscussionSingleViewModel::class.toString() + ".edit"
    }
}

/** The topic id under the name the screen logs it by. */
internal val DiscussionSummary.id: Int get() = discussionId

/** A saved sheet is shown again only when it was showing. */
internal val BottomSheet.SheetState.cancelable: Boolean get() = visibility
