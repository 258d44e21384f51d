/*
 * Pairs a message item with the typed reply body into the value that both HasReplyTextPredicate
 * and BuildReplyRequestAction consume.
 */
package app.message.reply

import app.messages.MessageItem as MessageItemViewModel
import app.messages2.MessageBody

object MessageAndReplyBodyFactory : Function2<MessageItemViewModel, MessageBody, ReplyViewModel.MessageAndReplyBody> {
    
    override operator fun invoke(first: MessageItemViewModel, second: MessageBody): ReplyViewModel.MessageAndReplyBody {
        return ReplyViewModel.MessageAndReplyBody(first, second)
    }
}
