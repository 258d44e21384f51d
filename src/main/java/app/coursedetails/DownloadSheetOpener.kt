/*
 * Builds a new CourseUnitListFragment tab page, sized by the owning fragment's applyTabHeights
 * before it is returned.
 */
package app.coursedetails

import androidx.fragment.app.Fragment
import app.courseunit.CourseUnitListFragment

internal class DownloadSheetOpener(private val f: CourseDetailsFragment) : Function0<Fragment> {
    override fun invoke(): Fragment = CourseUnitListFragment().apply { f.applyTabHeights(this) }
}
