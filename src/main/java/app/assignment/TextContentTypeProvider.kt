package app.assignment

import app.assignment.AssignmentContentViewModel.EditingState
import kotlin.jvm.internal.Lambda

object TextContentTypeProvider : Lambda<EditingState>(1), Function1<Unit, EditingState> {

    /**
     * Maps any trigger to TEXT, which keeps the reply button visible.
     */
    override fun invoke(value: Unit): EditingState {
        return EditingState.TEXT
    }
}
