package app.discussion

import app.auth.ExamRepository
import app.common.BranchLookup
import app.course.model2.ProgressSummary
import app.discussion3.DiscussionItem
import app.migration.MigrationEngine
import app.router.Router
import discussion.Post
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import ui.bindings.TaskViewModel

/**
 * The comment screen's view model: posts a reply to a topic or to a comment of the discussion it
 * was opened on, and goes back once the server accepted it.
 */
internal class CourseListViewModel(
    val router: Router,
    val useCase: ExamRepository
) : TaskViewModel() {

    /** The discussion and the post (its topic or a comment) the reply answers. */
    class Params(val discussion: DiscussionItem, val post: Post)

    /** A running request: its progress, its errors and its results. */
    class RequestState<In : Any, Out : Any>(private val task: ObservableTask<In, Out>) {
        val isLoading: SharedSource<MigrationEngine, Boolean> get() = task.runningFlag
        val error: SharedSource<MigrationEngine, BranchLookup<Throwable>> get() = task.errors

        fun execute(requests: SharedSource<MigrationEngine, In>): Observable<Out> = task.bindTrigger(requests)
    }

    var params: Params? = null

    /** Sends a reply; each result pairs the success flag with the id of the post replied to. */
    val requestState = RequestState(createTask { reply: ProgressSummary ->
        useCase.submitExam(reply).map { Pair(it, reply.groupId) }
    })
}
