/*
 * When run, posts a CourseRefreshAction wrapped in a SheetAnimationListener to the main thread's
 * handler, so the sheet refresh starts 700 milliseconds later on the main thread.
 */
package app.course3

import android.os.Handler
import android.os.Looper
import app.ui.common.SheetAnimationListener
import java.lang.ref.WeakReference

class DelayedRefreshTask(
    private val viewRef: WeakReference<UnitFragment>,
    private val fragment: UnitFragment,
    private val listener: SingleUnitViewModel.UnitSelection?
) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper())
            .postDelayed(SheetAnimationListener(CourseRefreshAction(viewRef, fragment, listener), 0), 700)
    }
}
