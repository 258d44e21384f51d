/*
 * Adapts MessageApi and CatalogApi to the GradeRepository interface: each grade method forwards to
 * one message or catalog call, sometimes converting the result, and saveGrade turns a draft into
 * the JSON model that sendMessage takes.
 */
package app.repository

import app.auth.GradeRepository
import app.callbacks.StatusCallback
import app.common.BranchLookup
import app.data.api.CatalogApi
import app.data.api.MessageApi
import app.message.Folder
import app.message.Message2
import app.message.MessageDraft
import app.messages2.MessageToSend
import exam.ExamInfo as GradeStatus
import app.network.UserAccountStore
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson
import io.reactivex.rxjava3.core.Observable

class MessageRepositoryAdapter(
    val reachabilityManager: UserAccountStore,
    val usersRepository: CatalogApi,
    val messagesRepository: MessageApi
) : GradeRepository {
    /**
     * Maps to deleteMessage for the given id and returns its Boolean stream as is.
     */
    override fun isGradingEnabled(id: Int): Observable<Boolean> = messagesRepository.deleteMessage(id)

    override fun getGrades(offset: Int, reverse: Boolean): Observable<BranchLookup<Message2>> =
        messagesRepository.getMessages(offset, reverse)

    /**
     * The searched results are converted with toMutableList to match the interface's mutable
     * return type.
     */
    override fun getGradeList(
        folder: Folder,
        reverse: Boolean
    ) = messagesRepository.searchMessages(folder, reverse).map { it.toMutableList() }

    override fun isGradeLocked(id: Int): Observable<Boolean> =
        messagesRepository.markMessageRead(id)

    /**
     * The leaderboard is fetched with false; StatusCallback, given this adapter, typeUser and 8,
     * turns each value into a stream that flatMap merges with no concurrency limit.
     */
    override fun getGradeStatus(typeUser: String): Observable<GradeStatus> =
        usersRepository.getLeaderboard(false).flatMap(StatusCallback(this, typeUser, 8), false, Int.MAX_VALUE)

    override fun saveGrade(draft: MessageDraft): Observable<Pair<Boolean, Int>> {

        val model = MessageToSendJson()
        // The draft must be a MessageToSend, or this cast throws ClassCastException; the lines
        // below read it through the smart cast.
        draft as MessageToSend

        model.title = draft.title
        model.body = draft.body
        model.attachmentId = draft.attachment_id
        // Recipients are copied field by field into a new recipients model only when the draft has
        // them; otherwise the model's recipients stay null.
        model.recipients = if (draft.recipients != null) {
            val recipients2 = MessageToSendRecipientsJson()
            recipients2.allUsers = draft.recipients!!.getAllUsers()
            recipients2.users = draft.recipients!!.getUsers()
            recipients2.groups = draft.recipients!!.getGroups()
            recipients2.role = draft.recipients!!.getRole()
            recipients2.manager = draft.recipients!!.getManager()
            recipients2.parent = draft.recipients!!.getParent()
            recipients2.branch = draft.recipients!!.getBranch()
            recipients2
        } else {
            null
        }
        // Self-assignment; leaves the field unchanged
        model.recipients1 = model.recipients1
        model.replyId = draft.reply_id
        // The two values of the send result are repacked into a Kotlin Pair for the interface.
        return messagesRepository.sendMessage(model).map { Pair(it.first, it.second) }
    }

    /**
     * hide() keeps callers from casting the stream back to its source type.
     */
    override fun getGradeCount(): Observable<Int> = messagesRepository.getUnreadCount().hide()

    override fun changes(): Observable<kotlin.Unit> = messagesRepository.changes()
}
