/*
 * Decides whether the content view model's current reply can be submitted, based on the editing
 * state held in its shared state.
 */
package app.assignment

import app.assignment.AssignmentContentViewModel.EditingState
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda

class CanSubmitChecker(
    private val owner: AssignmentContentViewModel
) : Lambda<Boolean>(1), Function1<Unit, Boolean> {

    override fun invoke(value: Unit): Boolean {
        val state = this.owner.state
        return when (state.editingState) {
            EditingState.NONE, EditingState.PENDING, EditingState.CAMERA -> false
            // A reply made only of whitespace counts as empty and blocks submission.
            EditingState.TEXT -> !CommonUtils.trimmed(state.textReply).isBlank()
            EditingState.FILE -> state.attachment != null
            // A file alone is not enough, because the recorder callbacks in this package publish a
            // file with the ready flag false until the minimum length is reached.
            EditingState.AUDIO -> state.audioFileAndState.isReady && state.audioFileAndState.file != null
        }
    }

}
