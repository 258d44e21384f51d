/*
 * Holds the router, the repository and a mutable current message for the reply screen.
 */
package app.message.reply

import app.auth.GradeRepository
import app.router.Router
import app.messages.MessageItem as MessageItemViewModel
import app.messages2.MessageBody
import ui.bindings.TaskViewModel

class ReplyViewModel(
    val state: State = State(),
    val router: Router,
    val useCase: GradeRepository) : TaskViewModel() {

    /**
     * Registers the send task: each MessageAndReplyBody runs through BuildReplyRequestAction,
     * which reads useCase from this view model.
     */
    val stateStore = createTask<MessageAndReplyBody, Pair<Boolean, Int>>(
        action = BuildReplyRequestAction(this)
    )

    data class State(
        var message: MessageItemViewModel? = null
    )

    data class MessageAndReplyBody(
        val message: MessageItemViewModel,
        val reply: MessageBody
    )
}
