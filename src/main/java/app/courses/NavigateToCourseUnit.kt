/*
 * Pushes two screens in one router call with the default transition: the course details, then the
 * unit report for the given unit index.
 */
package app.courses

import app.router.Router
import app.router.ScreenCommand
import app.router.ScreenCommand as NavigationCommand
import app.screens.Screen
import app.screens.CourseDetailsScreenFactory
import app.screens.TestReportScreenFactory

/** Navigates to a specific unit */
class NavigateToCourseUnit(
    private val router: Router, private val course: Course, private val unitIndex: Int
): () -> Unit {
    override operator fun invoke() {
        // The details screen is placed before the unit screen in the array, and this order is
        // kept.
        router.navigateAll(
            arrayOf<NavigationCommand>(
                ScreenCommand(Screen.COURSE_DETAILS, CourseDetailsScreenFactory(course.id, course)),
                ScreenCommand(Screen.COURSE_UNIT, TestReportScreenFactory(course.id, unitIndex))
            ),
            Router.Transition.Default
        )
    }
}
