/*
 * Returns how many courses a combined course-and-unit result holds.
 */
package unifiedsearch

import kotlin.jvm.internal.Lambda

object ItemsCountSelector : Lambda<Int>(1), (UnifiedSearchViewModel.CourseAndUnitResults) -> Int {
    override fun invoke(p1: UnifiedSearchViewModel.CourseAndUnitResults): Int {
        return p1.courses.size
    }
}
