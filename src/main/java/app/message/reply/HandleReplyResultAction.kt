/*
 * After a successful send, hands the integer to the message list under its tag and then exits; a
 * false flag leaves the screen open.
 */
package app.message.reply

import app.message.folder.MessageListViewModel

class HandleReplyResultAction(private val viewModel: ReplyViewModel) : Function1<Pair<Boolean, Int>, Unit> {
    
    override operator fun invoke(value: Pair<Boolean, Int>) {
        val first = value.first
        if (first) {
            viewModel.router.setResult(MessageListViewModel.TAG, value.second)
            viewModel.router.exit()
        }
    }
}
