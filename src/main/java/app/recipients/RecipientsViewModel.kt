package app.recipients

import app.auth.GradeRepository
import app.messages2.MessageDraft
import app.router.Router
import app.rx.schedulers.SchedulerProvider
import hi.CounterSubject
import hi.ErrorRelay
import ui.bindings.TaskViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shared by SelectRecipientsFragment, HeaderAdapter and SetRecipientsState. The draft starts with
 * an empty body and name, no id and an empty mutable recipient list, and can be replaced whole.
 */
class RecipientsViewModel(
    val router: Router,

    /**
     * The schedulers to run the searches on.
     */
    val schedulers: SchedulerProvider,

    /**
     * The [GradeRepository] to search candidate recipients in with the query of the search bar.
     */
    val useCase: GradeRepository

) : TaskViewModel() {

    /**
     * The draft that selected recipients are added to.
     */
    var state = MessageDraft(
        body = "",
        title = "",
        attachmentInfo = null,
        recipients = mutableListOf()
    )

    /**
     * Emits each time a recipient is added to the [state].
     */
    val refreshSubject = PublishSubject.create<Unit>()

    /**
     * Passed to each search and bound to the search bar.
     */
    val queryTrigger = CounterSubject()

    /**
     * Receives the errors of the searches.
     */
    val retryHandler = ErrorRelay()

}
