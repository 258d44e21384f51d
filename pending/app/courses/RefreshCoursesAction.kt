package app.courses

/** Requests a reload of the course list */
class RefreshCoursesAction(private val fragment: CourseListFragment): (Unit) -> Unit {
    /**
     * Always forces a reload and treats it as a first run.
     */
    override fun invoke(it: Unit) = fragment.refreshCourses(isFirstRun = true, isReload = true)
}
