/*
 * Builds a new course unit search fragment, typed as NestedScrollable, on each call.
 */
package unifiedsearch

import app.coursedetails.NestedScrollable

object CourseUnitSearchTabFactory : () -> NestedScrollable {
    override fun invoke(): NestedScrollable {
        return unitsearch.CourseUnitSearchFragment()
    }
}
