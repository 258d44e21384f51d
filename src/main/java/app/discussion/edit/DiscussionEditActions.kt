package app.discussion.edit

import discussion.Post
import io.reactivex.rxjava3.disposables.Disposable
import hi.SharedSource
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Opens the edit screen on a post: the view model edits it (once; a re-created screen keeps the
 * typed changes). The position of the post in the thread is not needed for the edit.
 */
class DiscussionEditInitAction(
    private val fragment: DiscussionEditFragment,
    private val post: Post,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getViewModel<DiscussionEditViewModel>()
        if (viewModel.state.post == null) viewModel.state.post = DiscussionEditViewModel.EditedPost(post)
    }
}

/** Opens the edit screen on a new topic; the subject and body the factory may give are not used. */
class DiscussionFieldAction(
    private val fragment: DiscussionEditFragment,
    private val subject: String?,
    private val body: String?
) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel<DiscussionEditViewModel>().state.post = null
    }
}

/** Runs the stream for its side effects. */
internal fun SharedSource<*, *>.launch(): Disposable = subscribe()
