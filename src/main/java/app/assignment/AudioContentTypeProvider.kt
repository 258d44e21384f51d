/*
 * Singleton function that ignores its Unit argument and always yields the AUDIO editing state.
 */
package app.assignment

import app.assignment.AssignmentContentViewModel.EditingState
import kotlin.jvm.internal.Lambda

object AudioContentTypeProvider : Lambda<EditingState>(1), Function1<Unit, EditingState> {

    override fun invoke(value: Unit): EditingState {
        return EditingState.AUDIO
    }
}
