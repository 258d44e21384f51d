package app.db

import app.message.Folder
import app.common.BranchLookup
import app.message.Message2
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import io.reactivex.rxjava3.core.Observable

/**
 * The stored messages of each folder (Realm: app.course.FileRepository).
 */
interface DbMessages {
    /**
     * Deletes the stored message with [id]; true when there was one.
     */
    fun hasAttachment(id: Int): Observable<Boolean>
    fun getFiles(folder: Folder): Observable<List<Message2>>
    fun getFiles(folder: Folder, fileFolderId: Int?): Observable<List<Message2>>
    /**
     * Replaces the folder's stored messages with [messages].
     */
    fun insertFiles(messages: List<Message2>, inFolder: Folder): Observable<Unit>
    fun insertFile(message: Message2): Observable<Unit>

    /**
     * Emits now and then whenever the stored inbox changes (a message comes, goes or is read); a
     * write that stores the same messages again is no change.
     */
    fun changes(): Observable<Unit>

    /**
     * The names MessageRepository calls these by.
     */
    fun selectMessages(folder: Folder): Observable<List<Message2>> = getFiles(folder)
    fun selectMessage(folder: Folder, messageId: Int?): Observable<List<Message2>> = getFiles(folder, messageId)

    /**
     * Replaces the folder's stored messages and then gives the messages on.
     */
    fun insertMessages(folder: Folder, messages: List<Message2>): Observable<List<Message2>> =
        insertFiles(messages, folder).map { messages }

    fun insertMessages(folder: Folder, response: MessagesResponseJson): Observable<List<Message2>> =
        insertMessages(folder, response.messages.orEmpty())

    /**
     * Replaces the stored inbox with the messages of [response].
     */
    fun replaceInbox(response: MessagesResponseJson): Observable<app.common.functional.Unit> =
        insertFiles(response.messages.orEmpty(), Folder.inbox).map { app.common.functional.Unit }

    /**
     * Stores the downloaded [message] and gives it on.
     */
    fun insertMessage(messageId: Int, message: Message2): Observable<BranchLookup<Message2>> =
        insertFile(message).map { BranchLookup.success(message) }

    /**
     * The read reply carries only its success flag; markMessageRead stores the read state.
     */
    fun updateReadState(response: SimpleSuccessResponseJson) {}

    /**
     * Stores the message with [messageId] again as read; false when none is stored.
     */
    fun markMessageRead(messageId: Int): Observable<Boolean> =
        selectMessage(Folder.all, messageId).take(1).flatMap { messages ->
            val message = messages.firstOrNull() ?: return@flatMap Observable.just(false)
            insertFile(object : Message2 by message {
                override val isRead: Boolean? = true
            }).map { true }
        }
}
