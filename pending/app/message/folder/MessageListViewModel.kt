package app.message.folder

import app.auth.GradeRepository
import app.login.LoginViewModel
import app.util2.Logger2
import io.reactivex.subjects.PublishSubject
import app.router.Router
import ui.bindings.TaskViewModel

class MessageListViewModel(
  crashLog: Logger2,
  val router: Router,
  val useCase: GradeRepository
) : TaskViewModel() {

  data class State(
    var messageIdToFlash: Int = -1
  )

  /**
   * -1 means no flash is pending; only ids above zero trigger one.
   */
  val state = State(-1)

  init {
    crashLog.log("SCREEN: Message list")
  }

  /**
   * Signals only that messageIdToFlash changed; subscribers read the id from state.
   */
  val flashMessage = PublishSubject.create<Unit>()

  companion object {
    val NONE: MessageListViewModel? = null

    val tag = LoginViewModel::class.toString()
  }
}
