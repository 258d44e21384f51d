/*
 * When run, asks the fragment's question sheet to dismiss with a SheetDismissAction as its
 * follow-up, and does nothing if the weak fragment reference is cleared or no sheet is shown.
 */
package app.course3

import java.lang.ref.WeakReference

class CourseRefreshAction(
    private val viewRef: WeakReference<UnitFragment>,
    private val fragment: UnitFragment,
    private val listener: SingleUnitViewModel.UnitSelection?
) : () -> Unit {
    override fun invoke() {
        val view = viewRef.get()
        if (view != null) {
            val sheet = view.questionSheet
            if (sheet != null) {
                sheet.tryDismiss(onDismiss = SheetDismissAction(fragment, viewRef, listener))
            }
        }
    }
}
