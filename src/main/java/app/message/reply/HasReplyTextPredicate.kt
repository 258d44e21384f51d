/*
 * True when the reply text is non-empty; whitespace-only text passes, unlike the trimmed check on
 * the send button.
 */
package app.message.reply

object HasReplyTextPredicate : Function1<ReplyViewModel.MessageAndReplyBody, Boolean> {
    
    override fun invoke(value: ReplyViewModel.MessageAndReplyBody): Boolean {
        val reply = value.reply
        return reply.text.isNotEmpty()
    }
}
