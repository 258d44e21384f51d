/*
 * Produces the message list for a refresh request. It either fetches from the use case or reuses
 * the presenter's cached list. Two refs are shared with the caller. refreshTrigger is read once
 * and then cleared. folderState remembers the last folder, so a folder switch first emits an empty
 * list. Fetched results go through error tracking on the relay and the MessagesToItems mapper
 * before being returned as a single Source.
 */
package app.message.folder

import app.message.folder.MessagesToItems as CaptureResultHandler
import app.message.Folder
import app.messages.MessageItem
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref
import hi.CounterSubject
import hi.ErrorRelay
import rx.singleDefault

class RefreshMessagesAction(
  private val presenter: MessageListPresenter,
  private val refreshTrigger: Ref.BooleanRef,
  private val schedulers: CounterSubject,
  private val changeUseCase: ErrorRelay,
  private val folderState: Ref.ObjectRef<Folder>
) : (MessageListPresenter.MessagesRefreshParams) -> Source<List<MessageItem>> {

  override fun invoke(params: MessageListPresenter.MessagesRefreshParams): Source<List<MessageItem>> {
    // The use case is hit only for an explicit reload or when nothing is cached yet. Otherwise the
    // cached list is re-emitted unchanged.
    val loadEmpty = params.reload || presenter.messages.isEmpty()
    var refresh: Observable<List<MessageItem>> =
      if (loadEmpty) {
        presenter.useCase
          .getGradeList(
            params.folder,
            params.reload
          )
          .optionalAction(
            schedulers.takeIf { !refreshTrigger.element }
          )
          .withErrorTracking(changeUseCase)
          .map(CaptureResultHandler(presenter, 5))
      } else {
        Observable.just(presenter.messages)
      }
    // Cleared after every call, so a true trigger affects just the single refresh that reads it.
    refreshTrigger.element = false

    // Clears list view when switching folders
    val folderChanged = folderState.element != params.folder
    folderState.element = params.folder
    if (folderChanged) {
      refresh = Observable.concat(
        Observable.just(emptyList()),
        refresh
      )
    }

    // emptyList() is the default handed to singleDefault.
    return refresh.singleDefault(emptyList())
  }
}
