/*
 * When run with both the weakly held host and fragment still present, sets the submit button to
 * the empty-answer state if there are no answers. Otherwise it pushes a UnitRef, built from the
 * current page's unit id and the answers' id, to the fragment's completeSubject. Nothing is
 * emitted when no page is current.
 */
package app.course3

import app.util.CommonUtils.Companion.currentTimeSeconds
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import java.lang.ref.WeakReference

class SubmitButtonStateAction(
    private val hostRef: WeakReference<QuestionHost>,
    private val viewModelRef: WeakReference<UnitFragment>
) : () -> Unit {

    override fun invoke() {
        val host = hostRef.get()
        if (host != null) {
            val fragment = viewModelRef.get()
            if (fragment != null) {
                val answers: QuestionAnswers = host.answers
                val state: QuestionSubmitButton.State
                if (answers.isEmpty()) {
                    state = QuestionSubmitButton.State.EMPTY_ANSWER
                    host.submitButton.setState(state)
                } else {
                    val adapter = fragment.findCurrentPage()
                    if (adapter != null) {
                        var unitId: Int? = adapter.viewModel?.unitId
                        if (unitId == null) {
                            // When the page has no unit id, this falls back to the current time in
                            // seconds.
                            unitId = currentTimeSeconds()
                        }
                        val ref = SingleUnitViewModel.UnitRef(unitId, host.answers.id, true)
                        fragment.completeSubject.onNext(ref)
                    }
                }
            }
        }
    }
}
