/*
 * Applies an EditingState from the view model to the assignment fragment's views. It reaches the
 * fragment through a weak reference and does nothing once the fragment is gone. The cancel button
 * and bottom toolbar are updated for every state. Then one branch per state picks the submit
 * buttons, the pending-answer controls, the permission-denied view, or an animated reveal of the
 * text field or audio recorder. The fragment's recordingEnabled flag is read by some branches and
 * cleared at the end of every call.
 */
package app.assignment

import android.view.View
import app.assignment.AssignmentContentViewModel.EditingState
import app.listeners.FragmentClickListener
import com.ixnolor.android.application.R
import java.lang.ref.WeakReference

// Updates the fragment's controls for the new editing state.
class EditingStateHandler(val fragmentRef: WeakReference<AssignmentFragment>) : (EditingState) -> Unit {

    override fun invoke(state: EditingState): kotlin.Unit {
        // The handler holds the fragment weakly, so an update that arrives after the fragment is
        // collected is dropped.
        val fragment: AssignmentFragment = this.fragmentRef.get() ?: return Unit
        fragment.getCancelButton()?.apply {
            visibility = if (state != EditingState.NONE) View.VISIBLE else View.GONE
        }
        fragment.updateBottomToolbar(state)
        when (state) {
            EditingState.NONE -> {
                // Completed is checked before failed, and failed before pending, so a fragment
                // that reports more than one status shows the first match.
                if (fragment.isCompleted()) {
                    fragment.showCompletedState(success = true)
                } else if (fragment.isFailed()) {
                    fragment.showCompletedState(success = false)
                } else if (fragment.isPending()) {
                    fragment.getBinding().groupPermissions.visibility = View.GONE
                    fragment.getBinding().groupBottomControls.visibility = View.VISIBLE
                    val binding = fragment.getBinding()
                    binding.textViewStatus.setText(fragment.getText(R.string.assignments_status_pending))
                    binding.groupButtonInstructorReply.visibility = View.GONE
                    binding.groupButtonModifyAnswer.visibility = View.VISIBLE
                    binding.buttonModifyAnswer.setOnClickListener(FragmentClickListener(fragment, 7))
                    fragment.revealView(binding.buttonsModifyAnswer)
                } else {
                    fragment.showSubmitButtons(false)
                }
                // This runs after whichever status branch was taken, so the reply button is hidden
                // in every NONE case.
                fragment.getReplyButton()?.visibility = View.GONE
            }

            EditingState.PENDING -> {
                fragment.showSubmitButtons(fragment.recordingEnabled)
            }

            EditingState.TEXT -> {
                val animationsEnabled = fragment.recordingEnabled
                fragment.getBinding().groupPermissions.visibility = View.GONE
                fragment.getBinding().groupBottomControls.visibility = View.VISIBLE
                fragment.getReplyButton()?.visibility = View.VISIBLE
                fragment.revealView(
                    fragment.getBinding().editTextYourAnswer,
                    animationsEnabled,
                    fragment.getBinding().textReplyAnchor,
                    TextReplyShownAction(fragment)
                )
            }

            EditingState.FILE -> {
                fragment.showSubmitButtons(false)
            }

            EditingState.CAMERA -> {
                if (fragment.getCaptureController().hasPermission("android.permission.CAMERA")) {
                    fragment.showSubmitButtons(false)
                } else {
                    fragment.showPermissionsDenied()
                }
            }

            EditingState.AUDIO -> {
                val enabled = fragment.recordingEnabled
                fragment.getBinding().groupPermissions.visibility = View.GONE
                fragment.getBinding().groupBottomControls.visibility = View.VISIBLE
                fragment.revealView(
                    fragment.getBinding().groupPlayerRecorder,
                    enabled,
                    fragment.getBinding().recorderAnchor,
                    RecorderShownAction(fragment)
                )
            }
        }

        // The flag is cleared after every state, so only the first update after it is set passes
        // true to showSubmitButtons or revealView.
        fragment.recordingEnabled = false

        return Unit
    }
}
