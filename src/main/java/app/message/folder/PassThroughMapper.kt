/*
 * Identity function on MessagesRefreshParams: each value comes back as the same instance,
 * unchanged.
 */
package app.message.folder

import kotlin.jvm.internal.Lambda

internal object PassThroughMapper : Lambda<MessageListPresenter.MessagesRefreshParams>(1),
        Function1<MessageListPresenter.MessagesRefreshParams, MessageListPresenter.MessagesRefreshParams> {
    override fun invoke(p1: MessageListPresenter.MessagesRefreshParams) = p1
}
