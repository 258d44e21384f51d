package app.message.send

import app.auth.GradeRepository
import app.common.BranchLookup
import app.messages2.MessageDraft
import app.messages2.MessageToSend
import app.router.Router
import app.router.ScreenCommand
import app.screens.MessageComposerFactory
import app.screens.Screen
import app.migration.MigrationEngine
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import ui.bindings.TaskViewModel

/**
 * The compose screen's state: the draft being edited (its recipients are picked on the recipients
 * screen, which edits the same draft) and the send request.
 */
class MessageSendViewModel(
    val router: Router,
    val useCase: GradeRepository
) : TaskViewModel() {

    /** The draft shown on the screen; isChanged turns true at the user's first edit. */
    class DraftState(
        var currentDraft: MessageDraft = MessageDraft("", "", null, ArrayList()),
        var isChanged: Boolean = false
    )

    val draftState = DraftState()

    /** True while the send request runs. */
    var isSending: Boolean = false

    /** Sends a message: the success flag and the new message's id, or (false, null). */
    inner class SendRequest {
        private val task = createTask<MessageToSend, Pair<Boolean, Int?>> { message ->
            useCase.saveGrade(message).map { Pair(it.first, it.second) }
        }

        /** Whether a send is running. */
        val flag: SharedSource<MigrationEngine, Boolean> get() = task.runningFlag

        val errors: SharedSource<MigrationEngine, BranchLookup<Throwable>> get() = task.errors

        /** Sends each message the trigger emits and gives the results. */
        fun save(trigger: SharedSource<MigrationEngine, MessageToSend>): Observable<Pair<Boolean, Int?>> =
            task.bindTrigger(trigger)
    }

    val sendRequest = SendRequest()

    /** Opens the recipients screen, which adds its picks to this draft. */
    fun selectRecipients() {
        router.navigate(ScreenCommand(Screen.MESSAGE_RECIPIENTS, MessageComposerFactory(draftState.currentDraft)))
    }
}
