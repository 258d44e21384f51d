/*
 * Turns a Unit trigger into refresh params by calling owner.createRefreshParams with both flags
 * true.
 */
package app.message.folder

import kotlin.jvm.internal.Lambda

internal class RefreshFolderTrigger(private val owner: MessageFolderFragment) : Lambda<MessageListPresenter.MessagesRefreshParams>(1),
        Function1<Unit, MessageListPresenter.MessagesRefreshParams> {
    override fun invoke(p1: Unit) = owner.createRefreshParams(true, true)
}
