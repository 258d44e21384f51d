/*
 * Links a found Lesson to its CourseItem, as used in CatalogRepository.getCoursesAndUnits.
 */
package app.auth

import app.course4.CourseItem
import app.lms.model.Lesson

data class UnifiedSearchUnitResult(
    val unit: Lesson,
    val course: CourseItem
)
