package app.lms.model

/**
 * Whether a course's prerequisites let the user in.
 */
sealed class CourseAccess {
    object Allowed : CourseAccess()

    /**
     * No group of prerequisite rules is met; [groups] holds every group of the course.
     */
    class Blocked(val groups: List<List<*>>) : CourseAccess()
}
