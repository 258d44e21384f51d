package app.coursedetails

import catalog.Course

/**
 * Gives a new course details screen its course: the id always, and the course as the list showed
 * it when there is one, shown until the full course loads.
 */
class SetCourseInfoAction(
    private val fragment: CourseDetailsFragment,
    private val courseId: Int,
    private val course: Course?,
) : () -> Unit {
    override fun invoke() {
        fragment.courseViewModel.state.courseId = courseId
        fragment.courseViewModel.state.coursePlaceholderPrevious = course
        fragment.unitsViewModel.course = course ?: Course(courseId)
    }
}
