/*
 * Pushes Unit into the fragment's toggleSubject each time it is invoked.
 */
package app.coursedetails

internal class SheetDismissNotifier(private val f: CourseDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        f.toggleSubject.accept(Unit)
    }
}
