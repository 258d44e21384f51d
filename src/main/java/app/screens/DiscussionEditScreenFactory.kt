/*
 * Builds a DiscussionSingleFragment on each invoke and attaches a SetDiscussionAction that pairs
 * that fragment with the captured DiscussionItem before returning it.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.discussion3.DiscussionItem
import app.discussion5.DiscussionSingleFragment
import app.discussion5.SetDiscussionAction

class DiscussionEditScreenFactory(private val discussion: DiscussionItem) : () -> Fragment {
    override fun invoke(): Fragment {
        return DiscussionSingleFragment().also { fragment ->
            fragment.onCreateAction = SetDiscussionAction(fragment, discussion)
        }
    }
}
