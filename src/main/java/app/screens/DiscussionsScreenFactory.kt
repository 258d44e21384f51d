/*
 * Returns a new CourseListFragment each time it is invoked, with no create action.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.courses.CourseListFragment

object DiscussionsScreenFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return CourseListFragment()
    }

}
