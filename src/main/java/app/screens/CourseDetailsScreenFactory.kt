/*
 * Builds a new CourseDetailsFragment on each invoke and gives it a SetCourseInfoAction carrying
 * that fragment, the course id and the Course, which may be null.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.coursedetails.CourseDetailsFragment
import app.coursedetails.SetCourseInfoAction
import catalog.Course

class CourseDetailsScreenFactory(
    private val courseId: Int,
    private val courseInfo: Course?
) : () -> Fragment {
    override fun invoke(): Fragment {
        return CourseDetailsFragment().also { fragment -> fragment.onCreateAction = SetCourseInfoAction(fragment, courseId, courseInfo) }
    }
}
