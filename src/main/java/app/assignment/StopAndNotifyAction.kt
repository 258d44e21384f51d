/*
 * Triggers the fragment's photo button handler, then signals the pending click subject.
 */
package app.assignment

import kotlin.jvm.internal.Lambda

class StopAndNotifyAction(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.fragment.onPhotoButtonClick()
        this.fragment.pendingClickSubject.onNext(Unit)
    }
}
