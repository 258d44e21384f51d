/*
 * Empties the shared state's text reply and drops its attachment, leaving the editing state
 * untouched.
 */
package app.assignment

import kotlin.jvm.internal.Lambda

class ClearDraftAction(
    private val owner: AssignmentContentViewModel
) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(value: Unit) {
        this.owner.state.textReply = ""
        this.owner.state.attachment = null
    }
}
