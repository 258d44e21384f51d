/*
 * Turns a message into a single delete result by asking the use case whether grading is enabled
 * for its id and mapping that through UnitCompletionAction. DeleteMessageResult(false, message) is
 * the default handed to singleDefault.
 */
package app.message.folder

import app.callbacks.UnitCompletionAction
import app.messages.MessageItem
import rx.singleDefault

class DeleteMessageAction(
  private val presenter: MessageListPresenter
) : (MessageItem) -> Source<MessageListPresenter.DeleteMessageResult> {

  override fun invoke(message: MessageItem): Source<MessageListPresenter.DeleteMessageResult> {
    val mid = message.id

    return presenter.useCase
      .isGradingEnabled(mid)
      .map(
        UnitCompletionAction(
          presenter,
          message,
          2
        )
      )
      .singleDefault(
        MessageListPresenter.DeleteMessageResult(
          false,
          message
        )
      )
  }
}
