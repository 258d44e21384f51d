/*
 * Builds a new course search fragment, typed as NestedScrollable, on each call.
 */
package unifiedsearch

import app.coursedetails.NestedScrollable

object CourseSearchTabFactory : () -> NestedScrollable {
    override fun invoke(): NestedScrollable {
        return coursesearch.CourseSearchFragment()
    }
}
