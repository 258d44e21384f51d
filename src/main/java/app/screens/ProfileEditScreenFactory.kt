/*
 * Returns a new DiscussionListFragment on each invoke, without setting any create action.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.discussion2.DiscussionListFragment

object ProfileEditScreenFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return DiscussionListFragment()
    }
}
