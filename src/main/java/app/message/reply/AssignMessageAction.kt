/*
 * A no-argument callback that makes the given message the fragment view model's current message.
 */
package app.message.reply

import app.messages.MessageItem

internal class AssignMessageAction(
    val fragment: MessageSingleFragment,
    val message: MessageItem
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.state.message = message
    }
}
