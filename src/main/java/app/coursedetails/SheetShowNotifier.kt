/*
 * Pushes Unit into the fragment's clearCourseSubject each time it is invoked.
 */
package app.coursedetails

internal class SheetShowNotifier(private val f: CourseDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        f.clearCourseSubject.accept(Unit)
    }
}
