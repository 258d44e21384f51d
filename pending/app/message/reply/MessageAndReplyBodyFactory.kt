package app.message.reply

import com.ixnolor.android.core.application.ui.messages.message_list.model.MessageItemViewModel
import app.messages2.MessageBody

/**
 * Wraps the constructor so it fits where a two-argument function is expected.
 */
object MessageAndReplyBodyFactory : Function2<MessageItemViewModel, MessageBody, ReplyViewModel.MessageAndReplyBody> {
    
    override operator fun invoke(first: MessageItemViewModel, second: MessageBody): ReplyViewModel.MessageAndReplyBody {
        return ReplyViewModel.MessageAndReplyBody(first, second)
    }
}
