/*
 * While the weakly held fragment exists, a loaded unit sets the current unit id and completion
 * forwards its trigger. Dismissal clears the question sheet, and readiness moves to the next unit.
 */
package app.course3

import java.lang.ref.WeakReference

class QuestionEventHandler(private val viewRef: WeakReference<UnitFragment>) : (UnitFragment.Event) -> Unit {
    override fun invoke(event: UnitFragment.Event) {
        val view = viewRef.get()
        if (view != null) {
            if (event is UnitFragment.Event.UnitLoaded) {
                view.viewModel.state.currentUnitId = event.unit.id
            } else if (event is UnitFragment.Event.Completed) {
                view.completeTriggerSubject.onNext(event.trigger)
            } else if (event == UnitFragment.Event.Dismissed) {
                view.showQuestionSheet(null)
            } else if (event == UnitFragment.Event.Ready) {
                view.goToNextUnit()
            }
        }
    }
}
