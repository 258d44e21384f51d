package app.courses

import app.course4.CourseItem
import filebrowser.SortField

/** The loaded course items as the courses the list shows. */
internal fun toCourseItems(items: List<CourseItem>): List<Course> = items.map { Course(it, false) }

/**
 * The courses in the chosen order: by name; by last accessed, latest first; by progress, most
 * done first; or by category name (courses without one last), each category's courses by name.
 */
internal fun sortCourses(courses: List<Course>, sort: SortField): List<Course> {
    val byName = compareBy<Course, String>(String.CASE_INSENSITIVE_ORDER) { it.sortName }
    return courses.sortedWith(when (sort) {
        SortField.NAME -> byName
        SortField.DATE -> compareByDescending<Course> { it.lastAccessed ?: 0L }.then(byName)
        SortField.STATUS -> compareByDescending<Course> { it.progress ?: 0F }.then(byName)
        SortField.CATEGORY -> compareBy<Course> { it.category == null }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.category.orEmpty() }.then(byName)
    })
}
