/*
 * Builds a DiscussionEditFragment on each invoke and sets its onCreateAction to a
 * DiscussionEditInitAction carrying that fragment, the Post held as discussionId, and position.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.discussion.edit.DiscussionEditFragment
import app.discussion.edit.DiscussionEditInitAction
import discussion.Post

class DiscussionSingleScreenFactory(private val discussionId: Post, private val position: Int) : () -> Fragment {
    override fun invoke(): Fragment {
        return DiscussionEditFragment().also { fragment ->
            fragment.onCreateAction = DiscussionEditInitAction(fragment, discussionId, position)
        }
    }
}
