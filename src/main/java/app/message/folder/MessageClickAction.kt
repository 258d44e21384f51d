/*
 * Handles a tap on a message by navigating to the single-message screen built for that message. It
 * then returns the same item so it can sit inside a stream.
 */
package app.message.folder

import app.messages.MessageItem
import app.screens.MessageScreenFactory
import app.screens.Screen
import app.router.ScreenCommand

class MessageClickAction(
  private val presenter: MessageListPresenter
) : (MessageItem) -> MessageItem {

  override fun invoke(message: MessageItem): MessageItem {
    presenter.router.navigate(ScreenCommand(Screen.MESSAGE_SINGLE, MessageScreenFactory(message)))
    return message
  }
}
