/*
 * Turns a message and its typed reply into an outgoing request. It returns the repository's
 * observable of a success flag and an integer, which HandleReplyResultAction reads.
 */
package app.message.reply

import app.messages2.MessageToSend
import app.messages2.MessageToSendRecipients

class BuildReplyRequestAction(private val viewModel: ReplyViewModel) : Function1<ReplyViewModel.MessageAndReplyBody, io.reactivex.rxjava3.core.Observable<Pair<Boolean, Int>>> {
    
    override operator fun invoke(value: ReplyViewModel.MessageAndReplyBody): io.reactivex.rxjava3.core.Observable<Pair<Boolean, Int>> {
        val inMessage = value.message
        val state = value.reply

        // Every recipient field is empty or false; the reply is tied to the original message only
        // through reply_id.
        val recipients = MessageToSendRecipients(
            recipients = "",
            groups = "",
            users = "",
            branches = "",
            positions = "",
            everyone = false,
            copy = false
        )
        val title = inMessage.title
        val body = state.text
        // Only the first attachment is sent; with no attachments the id is null.
        val attachment = state.attachments.firstOrNull()?.id
        
        val replyId = inMessage.id
        val request = MessageToSend(
            title = title,
            body = body,
            attachment_id = attachment,
            reply_id = replyId,
            recipients = recipients
        )
        return viewModel.useCase.saveGrade(request)
    }
}
