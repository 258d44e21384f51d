/*
 * Stores the folder carried by each refresh params value as the messages adapter's selectedFolder.
 */
package app.message.folder

import kotlin.jvm.internal.Lambda

internal class SelectedFolderUpdater(private val owner: MessageFolderFragment) : Lambda<Unit>(1), Function1<MessageListPresenter.MessagesRefreshParams, Unit> {
    override fun invoke(p1: MessageListPresenter.MessagesRefreshParams) {
        owner.messagesAdapter.selectedFolder = p1.folder
    }
}
