/*
 * Stores the given editing state in the shared state and returns the same value, so it can sit
 * inside a mapping chain.
 */
package app.assignment

import app.assignment.AssignmentContentViewModel.EditingState
import kotlin.jvm.internal.Lambda

class SetContentTypeAction(
    private val owner: AssignmentContentViewModel
) : Lambda<EditingState>(1), Function1<EditingState, EditingState> {

    override fun invoke(value: EditingState): EditingState {
        val state = this.owner.state
        state.editingState = value
        return value
    }
}
