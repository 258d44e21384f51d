package app.message.reply

import app.messages.MessageItem as MessageItemViewModel

class MarkMessageReadAction(private val viewModel: ReplyViewModel) : Function1<MessageItemViewModel, Unit> {
    
    override fun invoke(message: MessageItemViewModel) {
        // Skipped for flagged messages; the call is subscribed to and its result and errors are ignored.
        if (!message.flagged) {
            viewModel.useCase.isGradeLocked(message.id).subscribe({ }, { })
        }
    }
}
