/*
 * Message requests plus the unread count. The count comes as a BehaviorSubject, which replays its
 * latest value to each new subscriber. Write actions emit a Boolean, and sending also yields an
 * Int inside a Pair.
 */
package app.data.api

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.common.functional.Pair
import app.common.functional.Unit
import app.files.FileResult
import app.common.BranchLookup
import app.message.Folder
import app.message.Message2
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson
import io.reactivex.rxjava3.subjects.BehaviorSubject

interface MessageApi {

    fun getUnreadCount(): BehaviorSubject<Int>

    /**
     * Returns exactly what getUnreadCount returns.
     */
    fun unreadCount(): BehaviorSubject<Int> = getUnreadCount()

    /** The stored inbox's changes (DbMessages.changes). */
    fun changes(): AssignmentObservable<kotlin.Unit>

    fun getMessages(folderId: Int, forceRefresh: Boolean): AssignmentObservable<BranchLookup<Message2>>

    fun markMessageRead(messageId: Int): AssignmentObservable<Boolean>

    fun deleteMessage(messageId: Int): AssignmentObservable<Boolean>

    fun sendMessage(message: MessageToSendJson): AssignmentObservable<Pair<Boolean, Int>>

    fun warnIfExceedsLimit(query: String): AssignmentObservable<FileResult>

    fun pullMessages(folder: Folder, refresh: Boolean): AssignmentObservable<List<Message2>>

    /**
     * Unless overridden, this returns the same stream that pullMessages gives for these arguments.
     */
    fun searchMessages(folder: Folder, isRead: Boolean): AssignmentObservable<List<Message2>> = pullMessages(folder, isRead)

    /**
     * Emits this package's Unit, while changes emits kotlin.Unit.
     */
    fun getRecipients(): AssignmentObservable<Unit>
}
