/*
 * Maps any delete result to a forced, non-user refresh of the folder currently held in the shared
 * ref. The result's own contents are ignored.
 */
package app.message.folder

import app.message.Folder
import kotlin.jvm.internal.Ref

class RefreshParamsFactory(
  private val folderState: Ref.ObjectRef<Folder>
) : (MessageListPresenter.DeleteMessageResult) -> MessageListPresenter.MessagesRefreshParams {

  override fun invoke(result: MessageListPresenter.DeleteMessageResult) =
    MessageListPresenter.MessagesRefreshParams(
      true,
      false,
      folderState.element
    )
}
