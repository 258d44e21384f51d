package app.message.folder

import app.auth.GradeRepository
import app.login.LoginViewModel
import app.util2.Logger2
import io.reactivex.rxjava3.subjects.PublishSubject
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
    crashLog.logWarning("SCREEN: Message list")
  }

  /**
   * Signals only that messageIdToFlash changed; subscribers read the id from state.
   */
  val flashMessage = PublishSubject.create<Unit>()

  /** The inbox's unread count: the server's until a folder tab recounts it; -1 until known. */
  class UnreadCounter(var count: Int = -1)

  val counter = UnreadCounter()

  init {
    disposables.add(useCase.getGradeCount().subscribe({ counter.count = it }, { }))
  }

  companion object {
    val NONE: MessageListViewModel? = null

    val tag = LoginViewModel::class.toString()

    /** The name the reply screen uses for the same result key. */
    val TAG get() = tag
  }
}
