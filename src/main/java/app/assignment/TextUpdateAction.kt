/*
 * Copies each new text value into the shared state's text reply.
 */
package app.assignment

import kotlin.jvm.internal.Lambda

class TextUpdateAction(
    private val owner: AssignmentContentViewModel
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(value: String) {
        this.owner.state.textReply = value
    }

}
