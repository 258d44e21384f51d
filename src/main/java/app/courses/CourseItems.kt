package app.courses

import app.course4.CourseItem

/** The loaded course items as the courses the list shows. */
internal fun toCourseItems(items: List<CourseItem>): List<Course> = items.map { Course(it, false) }
