/*
 * Applies a delete result to the message list: a failure clears the highlight, shows an error
 * dialog and redraws the row, while a success removes the row.
 */
package app.message.folder

import com.ixnolor.android.application.R
import kotlin.jvm.internal.Lambda

internal class MessageDeleteHandler(private val owner: MessageFolderFragment) :
        Lambda<Unit>(1), Function1<MessageListPresenter.DeleteMessageResult, Unit> {
    override fun invoke(p1: MessageListPresenter.DeleteMessageResult) {
        if (!p1.success) {
            p1.message.highlighted = false
            owner.dialogFactory.value.showMessage(owner.getString(R.string.message_delete_error))
            // The row is found by indexOf, so a message no longer in the list is skipped.
            val index = owner.messagesAdapter.messages.indexOf(p1.message)
            if (index > -1) {
                owner.messagesAdapter.notifyItemChanged(index)
            }
        } else {
            // Removing from the backing list before notifyItemRemoved keeps adapter positions in
            // step with the data.
            val index = owner.messagesAdapter.messages.indexOf(p1.message)
            if (index > -1) {
                owner.messagesAdapter.messages.removeAt(index)
                owner.messagesAdapter.notifyItemRemoved(index)
            }
        }
    }
}
