/*
 * Base view model for a folder tab, holding the router, schedulers, use case and the last loaded
 * message list that refresh logic reuses. DeleteMessageResult pairs a message with a success flag.
 * MessagesRefreshParams carries the reload and user-trigger flags into FlagHolder, the folder to
 * load and an optional id to flash.
 */
package app.message.folder

import app.auth.GradeRepository
import app.html.FlagHolder
import app.message.Folder
import app.messages.MessageItem
import app.rx.schedulers.SchedulerProvider
import app.router.Router
import ui.bindings.TaskViewModel
import java.util.ArrayList

open class MessageListPresenter(
  val router: Router,
  val schedulers: SchedulerProvider,
  val useCase: GradeRepository
) : TaskViewModel() {

  var messages: List<MessageItem> = ArrayList()

  data class DeleteMessageResult(
    val success: Boolean,
    val message: MessageItem
  )

  data class MessagesRefreshParams(
    var reload: Boolean,
    var triggeredByUser : Boolean,
    val folder: Folder,
    val messageIdToFlash: Int? = null
  ) : FlagHolder(reload, triggeredByUser) {
    // Sent maps to 2 and every other folder to 1.
    val level: Int
      get() = if (folder == Folder.sent) 2 else 1

    // Only user-triggered refreshes report as enabled, whatever reload holds.
    override fun isEnabled(): Boolean =
      triggeredByUser
  }
}
