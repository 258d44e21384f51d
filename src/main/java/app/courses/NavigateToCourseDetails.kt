/*
 * Opens the course details screen for the given course, passing both its ID and the course to the
 * screen factory.
 */
package app.courses

import app.router.Router
import app.router.ScreenCommand
import app.screens.Screen
import app.screens.CourseDetailsScreenFactory

class NavigateToCourseDetails(private val course: Course, private val router: Router):
    () -> Unit {
    override operator fun invoke() {
        router.navigate(
            ScreenCommand(Screen.COURSE_DETAILS, CourseDetailsScreenFactory(course.id, course))
        )
    }
}
