/*
 * Opens the details screen for a chosen course through the view model's router, then returns that
 * same course to the caller.
 */
package app.courses

import app.router.ScreenCommand
import app.screens.Screen
import app.screens.CourseDetailsScreenFactory

/** Navigates to a course */
internal class OpenCourseDetails(
    private val viewModel: CourseListViewModel
): (Course) -> Course {
    override fun invoke(course: Course): Course {
        viewModel.apply {
            router.navigate(
                ScreenCommand(Screen.COURSE_DETAILS, CourseDetailsScreenFactory(course.id, course))
            )
        }
        return course
    }
}
