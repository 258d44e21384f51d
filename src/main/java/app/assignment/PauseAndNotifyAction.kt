/*
 * Triggers the fragment's video button handler, then signals the pending click subject.
 */
package app.assignment

import kotlin.jvm.internal.Lambda

class PauseAndNotifyAction(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.fragment.onVideoButtonClick()
        this.fragment.pendingClickSubject.onNext(Unit)
    }
}
