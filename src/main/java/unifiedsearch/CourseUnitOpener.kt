/*
 * Navigates the view model's router to the course unit screen for the course and unit ids given at
 * construction.
 */
package unifiedsearch

import app.screens.TestReportScreenFactory as CourseUnitScreen
import app.screens.Screen
import kotlin.jvm.internal.Lambda
import app.router.ScreenCommand

class CourseUnitOpener(private val viewModel: UnifiedSearchViewModel, private val courseId: Int, private val unitId: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.router.navigate(ScreenCommand(Screen.COURSE_UNIT, CourseUnitScreen(courseId, unitId)))
    }
}
