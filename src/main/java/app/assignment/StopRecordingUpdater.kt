/*
 * On each Unit, hides the weakly held fragment's bottom toolbar and, when its parent is a unit
 * container fragment, shows that container's content and pushes refresh parameters.
 */
package app.assignment

import app.course3.UnitContainerFragment
import app.course3.UnitContainerViewModel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class StopRecordingUpdater(
    private val fragmentRef: WeakReference<AssignmentFragment>
) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(value: Unit) {
        val fragment = this.fragmentRef.get()
        if (fragment != null) {
            fragment.setBottomToolbarVisible(false)
            // Any other parent, or none, skips the container updates; a collected fragment skips
            // everything.
            val parent = fragment.parentFragment as? UnitContainerFragment
            parent?.let {
                it.setPlaceholderVisible(false)
                it.setProgressVisible(false)
                it.setContentVisible(true)
                it.phaseSubject.onNext(UnitContainerViewModel.RefreshParams(true, true))
            }
        }
    }
}
