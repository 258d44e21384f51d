/*
 * Installs a loaded message list into the adapter, redraws it, and refreshes the unread count only
 * when the parent's counter exceeds zero.
 */
package app.message.folder

import app.messages.MessageItem
import kotlin.jvm.internal.Lambda

internal class MessagesLoadedConsumer(private val owner: MessageFolderFragment) : Lambda<Unit>(1), Function1<List<MessageItem>, Unit> {
    override fun invoke(p1: List<MessageItem>) {
        // A missing listener or counter yields -1, which skips the update.
        val total = owner.parentListener?.counter?.count ?: -1
        owner.messagesAdapter.messages = if (p1.isEmpty()) arrayListOf() else p1.toMutableList()
        owner.messagesAdapter.notifyDataSetChanged()
        if (total > 0) owner.updateUnreadCount()
    }
}
