/*
 * Builds a new CourseCompletionRulesFragment tab page, sized by the owning fragment's
 * applyTabHeights before it is returned.
 */
package app.coursedetails

import androidx.fragment.app.Fragment
import app.course.rules.CourseCompletionRulesFragment

internal class PanelOpener(private val f: CourseDetailsFragment) : Function0<Fragment> {
    override fun invoke(): Fragment = CourseCompletionRulesFragment().apply { f.applyTabHeights(this) }
}
