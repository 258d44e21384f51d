package app.courses

/** Navigates to a specific unit */
class NavigateToCourseUnit(
    private val router: Router, private val course: Course, private val unitIndex: Int
): () -> Unit {
    override operator fun invoke() {
        // Opens course details and the unit screen together, in that order, with the default
        // transition.
        router.navigateAll(
            arrayOf<NavigationCommand>(
                ScreenCommand(Screen.COURSE_DETAILS, CourseDetailsScreenFactory(course.id, course)),
                ScreenCommand(Screen.COURSE_UNIT, TestReportScreenFactory(course.id, unitIndex))
            ),
            Router.Transition.Default
        )
    }
}
