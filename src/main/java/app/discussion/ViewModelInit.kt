/*
 * When invoked, stores the given discussion item and post as new CourseListViewModel.Params on the
 * fragment's view model, replacing any earlier params.
 */
package app.discussion

import discussion.Post
import app.discussion3.DiscussionItem

internal class ViewModelInit(
    private val fragment: DiscussionCommentFragment,
    private val discussion: DiscussionItem,
    private val post: Post
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.params = CourseListViewModel.Params(discussion, post)
    }
}
