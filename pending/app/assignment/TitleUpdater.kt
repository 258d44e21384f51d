/*
 * Fills the fragment's feedback text view with the decoded feedback label of the current unit's
 * assignment, or with an empty string when the unit, assignment, feedback or label is missing.
 */
package app.assignment

import app.util2.TextUtils2
import kotlin.jvm.internal.Lambda

class TitleUpdater(
    private val fragment: AssignmentFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val unitInfo = this.fragment.viewModel.state.unitInfo
        val assignment = unitInfo?.assignment
        val feedback = assignment?.feedback
        val base64Encoded = feedback?.label
        val decoded = if (unitInfo != null && assignment != null && feedback != null && base64Encoded != null) {
            TextUtils2.base64Decode(base64Encoded)
        } else {
            ""
        }
        this.fragment.binding.textViewFeedback.text = decoded
    }
}
