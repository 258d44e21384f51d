/*
 * Ignores its Unit input and reports the editing state currently held in the view model's shared
 * state.
 */
package app.assignment

import app.assignment.AssignmentContentViewModel.EditingState
import kotlin.jvm.internal.Lambda

class GetContentTypeMapper(
    private val owner: AssignmentContentViewModel
) : Lambda<EditingState>(1), Function1<Unit, EditingState> {

    override fun invoke(value: Unit): EditingState {
        return this.owner.state.editingState
    }
}
