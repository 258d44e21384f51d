/*
 * Builds a new SharedFilesFragment tab page, sized by the owning fragment's applyTabHeights before
 * it is returned.
 */
package app.coursedetails

import androidx.fragment.app.Fragment
import course.sharedfiles.SharedFilesFragment

internal class CourseContentOpener(private val f: CourseDetailsFragment) : Function0<Fragment> {
    override fun invoke(): Fragment = SharedFilesFragment().apply { f.applyTabHeights(this) }
}
