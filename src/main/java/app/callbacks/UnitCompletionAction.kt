package app.callbacks

import app.message.folder.MessageListPresenter
import app.messages.MessageItem
import io.reactivex.rxjava3.functions.Function

/** The outcome of deleting [message]: whether the server deleted it. */
class UnitCompletionAction(
    private val presenter: MessageListPresenter,
    private val message: MessageItem,
    @Suppress("unused") private val kind: Int
) : Function<Boolean, MessageListPresenter.DeleteMessageResult> {
    override fun apply(success: Boolean) = MessageListPresenter.DeleteMessageResult(success, message)
}
