/*
 * Creates a DiscussionCommentFragment per call and sets its onCreateAction to a ViewModelInit
 * built from that fragment, the captured DiscussionItem and the reply Post.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.discussion.DiscussionCommentFragment
import app.discussion.ViewModelInit
import app.discussion3.DiscussionItem
import discussion.Post

class DiscussionCommentScreenFactory(
    private val discussion: DiscussionItem,
    private val reply: Post
) : () -> Fragment {
    override fun invoke(): Fragment {
        return DiscussionCommentFragment().also { fragment ->
            fragment.onCreateAction = ViewModelInit(fragment, discussion, reply)
        }
    }
}
